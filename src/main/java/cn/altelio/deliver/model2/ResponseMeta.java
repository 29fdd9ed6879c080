/*
 * Status part of a DataResponse: a return code, a filter flag and message strings.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseMeta implements Serializable {
    public String retCode;
    //是否经过过滤
    public boolean filterExcluded;
    public ArrayList<String> msgs;

}

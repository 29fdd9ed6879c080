/*
 * Carries one exception report for a package: type codes, package and position ids, time strings,
 * a report time and the chosen reasons.
 */
package cn.altelio.deliver.model;

import cn.altelio.deliver.model2.ReasonItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExceptionReport implements Serializable {

    public int type;

    public long exchangeType;

    public String packageId;

    public String code = "-100";

    public int position_id;

    public String translate_time_title = "";
    public String translate_time = "";

    public String translate_time_from = "";
    public String translate_time_to = "";


    public String bugTime;

    //reason - list
    public List<ReasonItem> reasonList;

    /**
     * Sets code back to "-100" and the translate strings to empty. translate_time_to keeps its
     * initializer value. reasonList starts empty rather than null.
     */
    public ExceptionReport() {
        code = "-100";
        translate_time_title = "";
        translate_time = "";

        translate_time_from = "";
        reasonList = new ArrayList<ReasonItem>();

    }
}

/*
 * One reason choice with a code and description; isChecked marks it selected in lists such as
 * PackageDetailResult's.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class ReasonItem implements Serializable {

    /**
     * code        	唯一ID
     * description		描述
     */

    public String code;

    public String description;

    /**
     * 列表单项是否被选中
     */
    public boolean isChecked;
}

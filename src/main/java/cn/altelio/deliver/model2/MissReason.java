/*
 * One selectable reason for a missing item, with its text and id. PackageMissState sets and clears
 * isSelect.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class MissReason implements Serializable {

    /**
     * 是否被选中
     */
    public boolean isSelect;

    /**
     * 缺件原因信息
     */
    public String mssage;
    /**
     * 缺件原因ID
     */
    public long id;

    public MissReason() {

    }

    public MissReason(String mssage, long id) {
        this.mssage = mssage;
        this.id = id;
    }

}

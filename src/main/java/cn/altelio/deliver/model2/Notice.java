/*
 * A notice's id, its text and the warehouse id it targets.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class Notice implements Serializable {
    public long id;
    public String noticeContent;
    public long targetWarehouseId;
}

/*
 * One page of orders awaiting delivery, with page number, page size, total count and notices.
 */
package cn.altelio.deliver.model2;

import java.util.ArrayList;
import java.util.List;

public class WaitDeliveryPageResult extends BaseResponse<WaitDeliveryPageResult> {
    /**
     * 当前页码
     */
    public long currentPage;

    /**
     * 每页总数
     */
    public long pageSize;

    public long totalCount;

    public List<Notice> noticeMsg;

    public boolean isFisrtRequest = false;

    /**
     * 订单列表
     */
    public List<WaitDeliveryOrder> waitDeliveryPackages;


    /**
     * Only the order list starts empty; noticeMsg stays null until assigned.
     */
    public WaitDeliveryPageResult() {
        waitDeliveryPackages = new ArrayList<WaitDeliveryOrder>();
    }

}

/*
 * Tracks paging for a list of WaitDeliveryOrder items. The page starts at 1 and addOnePage
 * advances it, and setLoadOver marks the end of the data. clearData resets the list, counts, page
 * and end flag together, so the next load starts again from page 1. noticeMsg is held separately
 * and clearData leaves it alone.
 */
package cn.altelio.deliver.model.store;

import cn.altelio.deliver.model2.Notice;
import cn.altelio.deliver.model2.WaitDeliveryOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分页数据获取
 */
public class PagingState implements Serializable {
    /**
     * 当前的页码，默认是第一页
     */
    public long currentPage = 1;
    /**
     * 是否滑动到了最后
     */
    public boolean isLoadOver = false;
    /**
     * 当前待配送的所有订单
     */
    public List<WaitDeliveryOrder> waitDeliveryPackages = new ArrayList<>();
    /**
     * 每一次的请求总数
     */
    public long totalCount = 0;
    /**
     * 每页的数量
     */
    public long pageSize = 0;
    /**
     * 公告信息数据
     */
    public List<Notice> noticeMsg;


    public PagingState() {
    }

    /**
     * 清空数据
     */
    public void clearData() {
        waitDeliveryPackages.clear();
        this.totalCount = 0;
        this.currentPage = 1;
        this.pageSize = 0;
        isLoadOver = false;
    }

    public void setNoticeMsg(List<Notice> noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public void addOnePage() {
        // Not bounded by totalCount or pageSize; the count only grows until clearData resets it to
        // 1.
        this.currentPage++;
    }

    public void setLoadOver() {
        this.isLoadOver = true;
    }

    public boolean isLoadOver() {
        return isLoadOver;
    }

}

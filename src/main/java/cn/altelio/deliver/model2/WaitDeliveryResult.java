/*
 * Response for one order awaiting delivery with its package and pickup lines. It has no
 * constructor, so both lists start null.
 */
package cn.altelio.deliver.model2;

import java.util.List;

public class WaitDeliveryResult extends BaseResponse<WaitDeliveryResult> {
    /**
     * 待配送订单详情
     */
    public WaitDeliveryOrder waitDeliveryOrders;
    /**
     * packageDetails 包裹详情
     */
    public List<SkuDetail> packageDetails;
    /**
     * pickupDetails 订单详情
     */
    public List<SkuDeliveryItem> pickupDetails;
}

/*
 * Pairs a SKU id with a count; DifferOrderRequest carries a list of these as its pickDetails.
 */
package cn.altelio.deliver.model.order;

import java.io.Serializable;

/**
 * description：sku实收实体类
 */

/**
 * 上传商品pick详情信息
 */
public class SkuPickCount implements Serializable {
    public long skuId;//sku id
    public long count;//实收数量

    public SkuPickCount(long skuId, long count) {
        this.skuId = skuId;
        this.count = count;
    }
}

package cn.altelio.deliver.model2;

import java.io.Serializable;

/**
 * Price is kept as text; count is a long.
 */
public class SkuDetail implements Serializable {

    /**
     * skuId	Sku ID
     * skuCode	Sku code
     * skuName	名称
     * price	价格
     * count	数量
     */
    public long count;
    public String price;
    public String skuCode;
    public long skuId;
    public String skuName;

}

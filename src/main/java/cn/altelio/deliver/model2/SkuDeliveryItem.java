/*
 * Tracks one SKU's planned and actual quantities plus a note; isMiss flags a mismatch, but only
 * setActQty updates it.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class SkuDeliveryItem implements Serializable {
    public long skuId;
    public String skuName;
    public int planQty;
    public int actQty;
    public String note;
    public boolean isMiss = false;

    public SkuDeliveryItem() {
    }

    public SkuDeliveryItem(long skuId, String skuName, int qty, int actQty) {
        this.skuId = skuId;
        this.skuName = skuName;
        this.planQty = qty;
        this.actQty = actQty;
    }

    /**
     * Sets actual equal to planned without touching isMiss, so a flag left true by setActQty stays
     * true until setActQty runs again.
     */
    public void initReleaseReceiveCount() {
        actQty = planQty;
    }

    /**
     * 判断是否商品缺货
     */
    public void setActQty(int actQty) {
        this.actQty = actQty;
        // Any difference counts: with plan 5, an actual of 3 or 7 both set isMiss true.
        if (this.actQty == planQty){
            this.isMiss = false;
        }else {
            this.isMiss = true;
        }
    }
}

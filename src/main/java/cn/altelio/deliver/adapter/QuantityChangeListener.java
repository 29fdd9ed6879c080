/*
 * Logs the new count and forwards it for one SKU to the PickupGoodsListAdapter's returnCallback as
 * updatePickupQty(skuId, count). The item is fixed at construction, so each row needs its own
 * listener.
 */
package cn.altelio.deliver.adapter;

import cn.altelio.deliver.model2.SkuDeliveryItem;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.view.CountChangeListener;

class QuantityChangeListener implements CountChangeListener
{
    final PickupGoodsListAdapter adapter;
    final SkuDeliveryItem item;

    QuantityChangeListener(PickupGoodsListAdapter adapter, SkuDeliveryItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCountChanged(int count)
    {
        LogUtils.log("改变后的数量" + count);
        adapter.returnCallback.updatePickupQty(this.item.skuId, count);
    }
}

/*
 * Forwards a click on a delivery package row to MyDeliveryDataListOrderListAdapter.openReturnPage,
 * passing the package captured when the listener was made and the clicked view.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import cn.altelio.deliver.model2.DeliveryPackage;

final class DeliveryListClickListener implements View.OnClickListener {
    private final DeliveryPackage item;

    private DeliveryListClickListener(DeliveryPackage item) {
        this.item = item;
    }

    /**
     * Each call returns a new listener, so every bound row keeps its own package.
     */
    public static View.OnClickListener create(DeliveryPackage item) {
        return new DeliveryListClickListener(item);
    }

    @Override
    public void onClick(View v) {
        MyDeliveryDataListOrderListAdapter.openReturnPage(item, v);
    }
}

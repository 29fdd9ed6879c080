/*
 * On click, hands the order captured at creation and the clicked view to
 * OnDeliveryOrderAdapter.openReturnChangeGoods. create builds a separate listener for each order
 * it is given.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import cn.altelio.deliver.model2.WaitDeliveryOrder;

final class OnDeliveryActionClickListener implements View.OnClickListener {
    private final WaitDeliveryOrder order;

    private OnDeliveryActionClickListener(WaitDeliveryOrder order) {
        this.order = order;
    }

    public static View.OnClickListener create(WaitDeliveryOrder order) {
        return new OnDeliveryActionClickListener(order);
    }

    @Override
    public void onClick(View v) {
        OnDeliveryOrderAdapter.openReturnChangeGoods(order, v);
    }
}

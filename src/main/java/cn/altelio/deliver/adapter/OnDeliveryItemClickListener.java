/*
 * On click, passes the captured order and the clicked view to
 * OnDeliveryOrderAdapter.handleDeliverSuccess. create returns a new listener for each order, so
 * rows never share one.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import cn.altelio.deliver.model2.WaitDeliveryOrder;

final class OnDeliveryItemClickListener implements View.OnClickListener {
    private final WaitDeliveryOrder order;

    private OnDeliveryItemClickListener(WaitDeliveryOrder order) {
        this.order = order;
    }

    public static View.OnClickListener create(WaitDeliveryOrder order) {
        return new OnDeliveryItemClickListener(order);
    }

    @Override
    public void onClick(View v) {
        OnDeliveryOrderAdapter.handleDeliverSuccess(order, v);
    }
}

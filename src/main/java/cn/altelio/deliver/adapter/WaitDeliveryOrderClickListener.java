/*
 * On each click, passes the order captured at creation and the clicked view to
 * WaitDeliveryOrderAdapter.openReturnChangeGoods. Instances come only from create, since the
 * constructor is private.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import cn.altelio.deliver.model2.WaitDeliveryOrder;

final class WaitDeliveryOrderClickListener implements View.OnClickListener
{
    private final WaitDeliveryOrder order;

    private WaitDeliveryOrderClickListener(WaitDeliveryOrder order) {
        this.order = order;
    }

    public static View.OnClickListener create(WaitDeliveryOrder order) {
        return new WaitDeliveryOrderClickListener(order);
    }

    @Override
    public void onClick(View view) {
        WaitDeliveryOrderAdapter.openReturnChangeGoods(this.order, view);
    }
}

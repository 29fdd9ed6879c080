package cn.altelio.deliver.adapter;

import android.view.View;

import cn.altelio.deliver.model2.WaitDeliveryOrder;

/**
 * Flips the selection of the row at position through the adapter's presenter, then redraws the
 * whole list.
 */
class ItemSelectClickListener implements View.OnClickListener
{
    final WaitDeliveryOrderAdapter adapter;
    final WaitDeliveryOrder order;
    final int position;

    ItemSelectClickListener(WaitDeliveryOrderAdapter adapter, WaitDeliveryOrder order, int position)
    {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Reads the order captured at bind time. The new state goes through presenter, not into the
        // order directly.
        if (this.order.isSelected)
        {
            this.adapter.presenter.setItemSelect(this.position, false);
        }
        else
        {
            this.adapter.presenter.setItemSelect(this.position, true);
        }
        this.adapter.notifyDataSetChanged();
    }
}

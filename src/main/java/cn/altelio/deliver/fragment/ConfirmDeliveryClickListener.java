/*
 * Handles the confirm button of a delivery dialog: it logs a click event, asks the fragment to
 * sign the order as delivered, then closes the dialog.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.model2.WaitDeliveryOrder;
import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.view.ConfirmDialog;

class ConfirmDeliveryClickListener implements View.OnClickListener {
  final OnDeliveryFragment fragment;
  final WaitDeliveryOrder order;
  final ConfirmDialog dialog;

  ConfirmDeliveryClickListener(OnDeliveryFragment fragment, WaitDeliveryOrder order, ConfirmDialog dialog) {
    this.fragment = fragment;
    this.order = order;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    ToastUtils.onEvent("点击确认送达", "OnDeliveryFragment");
    // The order id and exchange type are turned into strings by concatenating them with an empty
    // string.
    this.fragment.signDelivery("" + this.order.orderId, "" + this.order.exchangeType, null, "");
    this.dialog.dismiss();
  }
}

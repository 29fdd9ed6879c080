/*
 * Click handler built through create that passes both its ConfirmDialog and the clicked view to
 * OrderDetailActivity.onConfirmDelivery, so the activity receives the dialog the click came from.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class OrderDetailItemClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private final ConfirmDialog dialog;

  private OrderDetailItemClickListener(OrderDetailActivity activity, ConfirmDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(OrderDetailActivity activity, ConfirmDialog dialog) {
    return new OrderDetailItemClickListener(activity, dialog);
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmDelivery(dialog, view);
  }
}

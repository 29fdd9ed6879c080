/*
 * Click handler built through create that hands its ConfirmDialog and the clicked view to the
 * static OrderDetailActivity.dismissDialog; it holds no activity reference.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class OrderDetailStaticClickListener implements View.OnClickListener {
  private final ConfirmDialog dialog;

  private OrderDetailStaticClickListener(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(ConfirmDialog dialog) {
    return new OrderDetailStaticClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    OrderDetailActivity.dismissDialog(dialog, view);
  }
}

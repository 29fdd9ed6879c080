package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

/**
 * Holds only the dialog, with no activity reference, and passes that dialog and the clicked view
 * to the static OrderDetailActivity.dismissDialog.
 */
final class OrderDetailStaticClickListener implements View.OnClickListener {
  private final ConfirmDialog goodsList;

  private OrderDetailStaticClickListener(ConfirmDialog goodsList) {
    this.goodsList = goodsList;
  }

  public static View.OnClickListener create(ConfirmDialog goodsList) {
    return new OrderDetailStaticClickListener(goodsList);
  }

  private static View.OnClickListener createLocal(ConfirmDialog goodsList) {
    return new OrderDetailStaticClickListener(goodsList);
  }

  @Override
  public void onClick(View view) {
    OrderDetailActivity.dismissDialog(goodsList, view);
  }
}

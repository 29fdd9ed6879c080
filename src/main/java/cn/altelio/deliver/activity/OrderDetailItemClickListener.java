package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

/**
 * Ties one ConfirmDialog to the click, so onConfirmDelivery receives the same dialog this listener
 * was created with, plus the clicked view.
 */
final class OrderDetailItemClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private final ConfirmDialog goodsList;

  private OrderDetailItemClickListener(OrderDetailActivity activity, ConfirmDialog goodsList) {
    this.activity = activity;
    this.goodsList = goodsList;
  }

  public static View.OnClickListener create(OrderDetailActivity activity, ConfirmDialog goodsList) {
    return new OrderDetailItemClickListener(activity, goodsList);
  }

  private static View.OnClickListener createLocal(OrderDetailActivity activity,
      ConfirmDialog goodsList) {
    return new OrderDetailItemClickListener(activity, goodsList);
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmDelivery(goodsList, view);
  }
}

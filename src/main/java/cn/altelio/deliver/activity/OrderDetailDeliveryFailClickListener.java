/*
 * Debounced click handler that calls OrderDetailActivity.deliveryFail when the control is tapped,
 * ignoring quick repeat taps; the clicked view is not passed on.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailDeliveryFailClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity$$ViewBinder binder;

  final OrderDetailActivity activity;

  OrderDetailDeliveryFailClickListener(OrderDetailActivity$$ViewBinder binder,
      OrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.deliveryFail();
  }
}

package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to onTestClick; the debouncing base ignores a click arriving too soon after the
 * previous one.
 */
class WaitDeliveryTest1ClickListener extends DebouncingOnClickListener {
  final WaitDeliveryFragment$$ViewBinder viewBinder;
  final WaitDeliveryFragment fragment;

  WaitDeliveryTest1ClickListener(WaitDeliveryFragment$$ViewBinder binder, WaitDeliveryFragment fragment) {
    this.viewBinder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onTestClick(view);
  }
}

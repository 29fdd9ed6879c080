/*
 * Debounced click listener, built with the view binder, that forwards the start button's click to
 * the fragment's startDeliveryOnClick; the debouncing base ignores clicks arriving too soon after
 * another.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaitDeliveryStartClickListener extends DebouncingOnClickListener {
  final WaitDeliveryFragment$$ViewBinder viewBinder;
  final WaitDeliveryFragment fragment;

  WaitDeliveryStartClickListener(WaitDeliveryFragment$$ViewBinder binder, WaitDeliveryFragment fragment) {
    this.viewBinder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.startDeliveryOnClick(view);
  }
}

/*
 * Debounced click handler that passes the clicked view to MainActivity.toBug, so quick repeat taps
 * on that control are ignored.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainToBugClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  MainToBugClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toBug(view);
  }
}

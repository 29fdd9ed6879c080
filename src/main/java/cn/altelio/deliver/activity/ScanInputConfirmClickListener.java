/*
 * Debounced click handler that passes the clicked view to ScanerActivity.inputComfirmClick, so
 * quick repeat taps on the input confirm control are ignored.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanInputConfirmClickListener extends DebouncingOnClickListener {
  final ScanerActivity$$ViewBinder binder;

  final ScanerActivity activity;

  ScanInputConfirmClickListener(ScanerActivity$$ViewBinder binder, ScanerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.inputComfirmClick(view);
  }
}

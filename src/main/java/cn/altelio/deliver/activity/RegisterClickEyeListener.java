/*
 * Debounced click handler that passes the clicked view to RegisterActivity.clickEye, so quick
 * repeat taps on that eye control are ignored.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickEyeListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;

  final RegisterActivity activity;

  RegisterClickEyeListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickEye(view);
  }
}

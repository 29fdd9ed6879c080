/*
 * Passes a click to LoginActivity.clickEye; the ButterKnife debouncing base ignores clicks
 * arriving before its posted re-enable runs, so a double tap calls it once.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginEyeClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;

  final LoginActivity activity;

  LoginEyeClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickEye(view);
  }
}

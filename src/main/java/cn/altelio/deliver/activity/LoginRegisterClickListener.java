package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to LoginActivity.forgetPassword with the clicked view, so quick repeat
 * taps are ignored.
 */
class LoginRegisterClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;

  final LoginActivity activity;

  LoginRegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.forgetPassword(view);
  }
}

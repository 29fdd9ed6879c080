/*
 * Debounced click handler that passes the clicked view to RegisterActivity.clickAgreement, so
 * quick repeat taps on the agreement link control are ignored.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterAgreementClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;

  final RegisterActivity activity;

  RegisterAgreementClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickAgreement(view);
  }
}

/*
 * Connects a RegisterActivity to its layout. bind looks up each of thirteen views by resource id,
 * casts it to the type of the matching field and stores it in the target. For the seven views tied
 * to a click method, it also attaches a listener object built from this binder and the target.
 * unbind clears the same thirteen fields but does not remove those listeners. Every lookup is
 * required, so bind only succeeds once the layout holding all these ids has been set.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after the findRequiredView for its own id, before view is reassigned.
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is not
    // found in source, so a layout missing any of these ids stops binding instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.layout_scaner_title, "field 'commonTitle'");
    // castView casts the found view to the declared field type and uses the same description in
    // its error if the view has another type.
    target.commonTitle = finder.castView(view, R.id.layout_scaner_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.register_phone_et, "field 'phone'");
    target.phone = finder.castView(view, R.id.register_phone_et, "field 'phone'");
    view = finder.findRequiredView(source, R.id.register_verification_code_et, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.register_verification_code_et, "field 'verificationCode'");
    // The description names both the field and the click method because this view serves both; the
    // other ids wired to listeners below follow the same pattern.
    view = finder.findRequiredView(source, R.id.register_get_verification_code_acb, "field 'verificationCodeButton' and method 'getVerificationCode'");
    target.verificationCodeButton = finder.castView(view, R.id.register_get_verification_code_acb, "field 'verificationCodeButton'");
    view.setOnClickListener(new RegisterVerificationCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_password_et, "field 'password'");
    target.password = finder.castView(view, R.id.register_password_et, "field 'password'");
    view = finder.findRequiredView(source, R.id.register_eye_rb, "field 'eye' and method 'clickEye'");
    target.eye = finder.castView(view, R.id.register_eye_rb, "field 'eye'");
    view.setOnClickListener(new RegisterClickEyeListener(this, target));
    view = finder.findRequiredView(source, R.id.register_confirm_password_et, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.register_confirm_password_et, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.register_eye2_rb, "field 'confirmEye' and method 'clickConfirmEye'");
    target.confirmEye = finder.castView(view, R.id.register_eye2_rb, "field 'confirmEye'");
    view.setOnClickListener(new RegisterClickEyeAltListener(this, target));
    view = finder.findRequiredView(source, R.id.register_agreement_rb, "field 'agreementRb' and method 'clickCheckAgreement'");
    target.agreementRb = finder.castView(view, R.id.register_agreement_rb, "field 'agreementRb'");
    view.setOnClickListener(new RegisterAgreementCheckListener(this, target));
    view = finder.findRequiredView(source, R.id.register_agreement_tv, "field 'agreementTv' and method 'clickAgreement'");
    target.agreementTv = finder.castView(view, R.id.register_agreement_tv, "field 'agreementTv'");
    view.setOnClickListener(new RegisterAgreementClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_agreement_ll, "field 'agreementLl'");
    target.agreementLl = finder.castView(view, R.id.register_agreement_ll, "field 'agreementLl'");
    view = finder.findRequiredView(source, R.id.register_login_tv, "field 'login' and method 'registerLogin'");
    target.login = finder.castView(view, R.id.register_login_tv, "field 'login'");
    view.setOnClickListener(new RegisterLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'registerBtn'");
    target.register_btn = finder.castView(view, R.id.register_btn, "field 'register_btn'");
    view.setOnClickListener(new RegisterButtonClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; listeners set in bind are not removed from their views.
    target.commonTitle = null;
    target.phone = null;
    target.verificationCode = null;
    target.verificationCodeButton = null;
    target.password = null;
    target.eye = null;
    target.confirmPassword = null;
    target.confirmEye = null;
    target.agreementRb = null;
    target.agreementTv = null;
    target.agreementLl = null;
    target.login = null;
    target.register_btn = null;
  }
}

/*
 * Attaches a LoginActivity to its layout. bind casts the username, password and url inputs and the
 * eye button into the target's fields. It also gives the eye button and five other views click
 * listeners built from this binder and the target. unbind clears only the four fields, because the
 * other views are never stored.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing one of these ids fails here with the
        // description string in the exception message.
        target.username = finder.castView(finder.findRequiredView(source, R.id.login_username, "field 'username'"), R.id.login_username, "field 'username'");
        target.password = finder.castView(finder.findRequiredView(source, R.id.login_password, "field 'password'"), R.id.login_password, "field 'password'");
        target.url = finder.castView(finder.findRequiredView(source, R.id.login_url, "field 'url'"), R.id.login_url, "field 'url'");
        view = finder.findRequiredView(source, R.id.register_eye_rb, "field 'eye' and method 'clickEye'");
        target.eye = finder.castView(view, R.id.register_eye_rb, "field 'eye'");
        view.setOnClickListener(new LoginEyeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_button, "method 'login'");
        view.setOnClickListener(new LoginLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_register, "method 'register'");
        view.setOnClickListener(new LoginVerificationCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_forget_password, "method 'forgetPassword'");
        view.setOnClickListener(new LoginRegisterClickListener(this, target));
        // login_button_url and login_button_notlogin get listeners but no field, so a click is
        // their only binding.
        view = finder.findRequiredView(source, R.id.login_button_url, "method 'openUrl'");
        view.setOnClickListener(new LoginUrlClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_button_notlogin, "method 'notLogin'");
        view.setOnClickListener(new LoginNotLoginClickListener(this, target));
    }

    /**
     * Only the target's references are cleared; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.username = null;
        target.password = null;
        target.url = null;
        target.eye = null;
    }
}

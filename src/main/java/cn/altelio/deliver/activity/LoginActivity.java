/*
 * Login screen. login trims the typed username and password, shows a loading dialog and runs
 * loginAndSync on the io scheduler, handing the result on the main thread to a LoginResultObserver
 * built with this activity. The other buttons open RegisterActivity in one of two modes, open the
 * typed url or a fixed url in WebActivity, and toggle whether the password is shown.
 */
package cn.altelio.deliver.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.UrlConstants;
import cn.altelio.deliver.view.LoadingDialog;

import cn.altelio.deliver.R;

public class LoginActivity extends BaseActivity {


	@Bind(R.id.login_username)
	EditText username;
	@Bind(R.id.login_password)
	EditText password;
	@Bind(R.id.login_url)
	EditText url;
	@Bind(R.id.register_eye_rb)
	RadioButton eye;

	/**
	 * Tracks only the eye button's checked state. The password field's type is switched from its
	 * own current type, not from this flag.
	 */
	private boolean passwordVisible;
	private UserRepository api;
	LoadingDialog loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

  
	private void initViews() {
		// The layout must be set before ButterKnife.bind, which looks up the bound views in it.
		setContentView(R.layout.layout_login_activity);
		ButterKnife.bind(this);
		api = new UserRepository();
		loadingDialog = new LoadingDialog(this);
	}

	@OnClick(R.id.login_button)
	public void login(View view) {
		LogUtils.log("点击登录");
        // The dialog is shown before the request starts, and nothing in this method hides it.
        loadingDialog.show();
		api.loginAndSync(
				username.getText().toString().trim(),
				password.getText().toString().trim()
		)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoginResultObserver(this));
	}

	@OnClick(R.id.login_register)
	public void register(View view) {
		// The boolean selects between the two RegisterActivity modes: true for the register
		// button, false for the forgot-password button.
		RegisterActivity.launch(this, true);
	}

	@OnClick(R.id.login_forget_password)
	public void forgetPassword(View view) {
		RegisterActivity.launch(this, false);
	}

	@OnClick(R.id.login_button_url)
	public void openUrl(View view) {
		WebActivity.startWithBrowser(context, url.getText().toString().trim(), "示例快运");
	}

	@OnClick(R.id.login_button_notlogin)
	public void notLogin(View view) {
		WebActivity.startWithBrowser(context, UrlConstants.biddingUrl, "示例快运");
		// finish removes the login screen once the browser page has been started.
		finish();
	}

	@OnClick(R.id.register_eye_rb)
	public void clickEye(View view) {
		if (passwordVisible) {
			passwordVisible = false;
			eye.setChecked(false);
		} else {
			passwordVisible = true;
			eye.setChecked(true);
		}
		// The hidden type is the one the else branch sets. Both branches move the cursor to the
		// end of the text.
		if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			password.setSelection(password.getText().length());
		} else {
			password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			password.setSelection(password.getText().length());
		}
	}

}

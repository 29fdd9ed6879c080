/*
 * Runs one screen for two flows chosen by a boolean extra: creating an account or resetting a
 * password. launch puts the flag in a bundle, and onCreate reads it before initView sets the
 * layout, binds the views and relabels the screen. Tapping the code button checks the phone
 * number, starts a countdown and asks UserRepository for an SMS code. The main button reads the
 * phone number, the code and both passwords, then calls register or resetPassword on an io thread
 * and observes the result on the main thread. The eye and agreement buttons toggle local flags
 * that mirror their checked state.
 */
package cn.altelio.deliver.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.utils.AppUtils;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.LoadingDialog;
import cn.altelio.deliver.view.RadiusButton;

import cn.altelio.deliver.R;

/**
 *  注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Bound fields are left non-private because the generated binder assigns them directly.
     */
    @Bind(R.id.layout_scaner_title)
    CommonTitle commonTitle;

    @Bind(R.id.register_phone_et)
    EditText phone;

    @Bind(R.id.register_verification_code_et)
    EditText verificationCode;

    @Bind(R.id.register_get_verification_code_acb)
    AppCompatButton verificationCodeButton;

    @Bind(R.id.register_password_et)
    EditText password;

    @Bind(R.id.register_eye_rb)
    RadioButton eye;

    @Bind(R.id.register_confirm_password_et)
    EditText confirmPassword;

    @Bind(R.id.register_eye2_rb)
    RadioButton confirmEye;

    @Bind(R.id.register_agreement_rb)
    RadioButton agreementRb;

    @Bind(R.id.register_agreement_tv)
    TextView agreementTv;

    @Bind(R.id.register_agreement_ll)
    LinearLayout agreementLl;

    @Bind(R.id.register_login_tv)
    TextView login;

    @Bind(R.id.register_btn)
    RadiusButton register_btn;

    private String agreementUrl = "http://www.logistics.example/web/dist/index.html#/agreement";

    /**
     * Created in initView, started by startCountDown, and cancelled in onDestroy and
     * resetVerificationButton.
     */
    private RegisterCountdownTimer countDownTimer;

    /**
     * These flags mirror the checked state of eye, confirmEye and agreementRb; agreementChecked is
     * also sent with register.
     */
    private boolean passwordVisible;
    private boolean confirmPasswordVisible;
    private boolean agreementChecked;

    private UserRepository accountApi;
    LoadingDialog loadingDialog;

    // register or find password switch
    private boolean isRegister;
    private static final String REGISTER_FLAG_KEY = "isregister_flag_key";

    public static void launch(Context context, boolean isRegister){
        Bundle bundle = new Bundle();
        bundle.putBoolean(REGISTER_FLAG_KEY,isRegister);
        NavigationUtils.startActivity(context,RegisterActivity.class,bundle);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // opened through launch; a missing key reads as false, which selects the reset flow.
        isRegister = getIntent().getExtras().getBoolean(REGISTER_FLAG_KEY);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    private void initView(){
        // Binding must follow setContentView, since the binder looks views up in the inflated
        // layout.
        setContentView(R.layout.layout_register_activity);
        ButterKnife.bind(this);
        accountApi = new UserRepository();
        loadingDialog = new LoadingDialog(this);
        String message = "注册";
        String btnTxt = "注册";
        // In the reset flow the agreement row becomes INVISIBLE and keeps its space, while the
        // login link becomes GONE and takes none.
        if (!isRegister) {
            message = "忘记密码";
            btnTxt = "重置密码";
            agreementLl.setVisibility(View.INVISIBLE);
            login.setVisibility(View.GONE);
        }
        commonTitle.setTitleMessage(message);
        register_btn.setText(btnTxt);
        countDownTimer = new RegisterCountdownTimer(this, 60000L, 1000L);
    }

    @OnClick(R.id.register_btn) public void registerBtn(View view) {
        if (isRegister) {
            submitRegister();
        } else {
            submitResetPassword();
        }
    }

    public void submitRegister() {
        LogUtils.log("点击获取验证码");
        loadingDialog.show();
        String phoneStr = phone.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();
        String confirmPasswordStr = confirmPassword.getText().toString().trim();
        String verification = verificationCode.getText().toString().trim();

        // Network work runs on the io scheduler and the observer runs on the main thread, where it
        // may touch views and the loading dialog shown above.
        accountApi
                .register(phoneStr, passwordStr, confirmPasswordStr, verification, agreementChecked)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RegisterSuccessObserver(this));
    }

    public void submitResetPassword() {
        LogUtils.log("点击获取验证码");
        loadingDialog.show();
        String phoneStr = phone.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();
        String confirmPasswordStr = confirmPassword.getText().toString().trim();
        String verification = verificationCode.getText().toString().trim();

        // Takes the same inputs as submitRegister except the agreement flag, which this call does
        // not receive.
        accountApi.resetPassword(phoneStr, passwordStr, confirmPasswordStr, verification)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResetPasswordSuccessObserver(this));
    }

    @OnClick(R.id.register_get_verification_code_acb)
    public void getVerificationCode(View view) {
        // The local name shadows the phone field, hence the qualified RegisterActivity.this.phone.
        String phone = RegisterActivity.this.phone.getText().toString().trim();
        if (isPhoneValid(phone)) {
            // The countdown starts and the button stops accepting clicks before the request is
            // sent, so repeated taps cannot send more requests while it runs.
            startCountDown();
            LogUtils.log("点击获取验证码");
            loadingDialog.show();
            accountApi.requestSmsCode(phone)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RegisterErrorObserver(this));
        }
    }

    @OnClick(R.id.register_login_tv) public void registerLogin(View view) {
        finish();
    }

    /**
     * A RadioButton stays checked when tapped again, so the flag is flipped here and pushed back
     * with setChecked to make the button act as a toggle.
     */
    @OnClick(R.id.register_eye_rb) public void clickEye(View view) {
        if (passwordVisible) {
            passwordVisible = false;
            eye.setChecked(false);
        } else {
            passwordVisible = true;
            eye.setChecked(true);
        }
        // The hidden state is recognised as TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD (1 +
        // 128 = 129); any other type switches back to 129. In both branches the cursor is then
        // placed at the end of the text.
        if (password.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            password.setSelection(password.getText().length());
        } else {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
            password.setSelection(password.getText().length());
        }
    }

    /**
     * Uses the same toggle as clickEye, applied to confirmPassword and confirmEye with their own
     * flag.
     */
    @OnClick(R.id.register_eye2_rb) public void clickConfirmEye(View view) {
        if (confirmPasswordVisible) {
            confirmPasswordVisible = false;
            confirmEye.setChecked(false);
        } else {
            confirmPasswordVisible = true;
            confirmEye.setChecked(true);
        }
        if (confirmPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
            confirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            confirmPassword.setSelection(confirmPassword.getText().length());
        } else {
            confirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
            confirmPassword.setSelection(confirmPassword.getText().length());
        }
    }

    @OnClick(R.id.register_agreement_rb) public void clickCheckAgreement(View view) {
        if (agreementChecked) {
            agreementChecked = false;
            agreementRb.setChecked(false);
        } else {
            agreementChecked = true;
            agreementRb.setChecked(true);
        }
    }

    @OnClick(R.id.register_agreement_tv) public void clickAgreement(View view) {
        WebActivity.startWithBrowser(this, agreementUrl, "示例运输");
    }

    /**
     * Checks run in order, and each failure shows a toast and returns false: empty input, then
     * fewer than 11 characters, then the AppUtils test. A 10-character entry stops at the length
     * check and never reaches AppUtils.
     */
    private boolean isPhoneValid(String phoneNum) {
        if (phoneNum.isEmpty()) {
            AppUtils.showToast(context, "请输入手机号");
            return false;
        } else if (phoneNum.length() < 11) {
            AppUtils.showToast(context, "请输入正确的手机号");
            return false;
        }

        if (AppUtils.isPhoneNumber(phoneNum)) {
            return true;
        } else {
            AppUtils.showToast(context, "请输入正确的手机号");
            return false;
        }
    }

    private void startCountDown() {
        countDownTimer.start();
        verificationCodeButton.setClickable(false);
    }

    /**
     * Package-private so other code in the package can restore the button. It cancels the
     * countdown, re-enables clicks and relabels the button to offer resending the code.
     */
    final void resetVerificationButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        verificationCodeButton.setClickable(true);
        verificationCodeButton.setText("重新发送验证码");
        verificationCodeButton.setTextColor(context.getResources().getColor(R.color.subject_color));
        verificationCodeButton.setBackgroundColor(context.getResources().getColor(R.color.whiter_color));
    }
}

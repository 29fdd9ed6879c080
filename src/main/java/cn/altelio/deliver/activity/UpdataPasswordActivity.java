/*
 * Lets the user change the password. onCreate inflates the layout, binds the title and the two
 * password fields, and creates the repository and loading dialog; the OK button shows the dialog
 * and sends the trimmed old and new passwords through changePassword on an io thread, with
 * PasswordChangeObserver receiving the reply on the main thread.
 */
package cn.altelio.deliver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.LoadingDialog;

import cn.altelio.deliver.R;

public class UpdataPasswordActivity extends BaseActivity  {

    @Bind(R.id.layout_scaner_title)
    CommonTitle commonTitle;

    @Bind(R.id.updata_old_password)
    EditText oldPassword;

    @Bind(R.id.updata_new_password)
    EditText newPassword;

    private UserRepository api;

    LoadingDialog loadingDialog;



    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        initViews();
    }

    private void initViews() {
        // setContentView must come before ButterKnife.bind, which finds the bound views in this
        // layout; the title call below needs commonTitle already bound.
        setContentView(R.layout.layout_updata_password_activity);
        ButterKnife.bind(this);
        api = new UserRepository();
        loadingDialog = new LoadingDialog(this);
        commonTitle.setTitleMessage("修改密码");
    }

    @OnClick(R.id.updata_ok_btn)
    public void updataPassword(View view){
        LogUtils.log("点击登录");
        loadingDialog.show();
        api.changePassword(oldPassword.getText().toString().trim(),newPassword.getText().toString().trim())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PasswordChangeObserver(this));
    }
}

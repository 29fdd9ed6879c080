/*
 * Base for activities: it creates a loading dialog and a confirm dialog in onCreate and offers
 * helpers to show and hide them. It also keeps ToastUtils registered only while the activity is in
 * the foreground.
 */
package cn.altelio.deliver.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    protected Context context;
    /**
     * 对话框
     */
    protected LoadingDialog progressDialog;
    protected ConfirmDialog alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The dialogs are built here, so the show and hide helpers may only be called after
        // onCreate.
        this.initDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in onResume pairs with unregistration in onPause.
        ToastUtils.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastUtils.unregister(this);
    }
    private void initDialogs() {
        progressDialog = new LoadingDialog(this);
        alertDialog = new ConfirmDialog(this);
        alertDialog.setPositiveButton("确定",ActivityClickListener.create(this));
    }

    /**
     * 对话框窗口按钮点击事件处理
     */
    void onAlertConfirm(View v) {
        alertDialog.dismiss();
    }

    protected void showAlert(String alertMessage) {
        alertDialog.setMessage(alertMessage);
        alertDialog.show();
    }

    /**
     * 关闭告警对话框
     */
    protected void dismissAlert() {
        alertDialog.dismiss();
    }

    /**
     * 显示进度对话框
     */
    protected void showProgress() {
        // Showing only when hidden avoids calling show on a dialog that is already visible;
        // hideProgress dismisses without such a check.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏进度对话框
     */
    protected void hideProgress() {
        progressDialog.dismiss();
    }

}

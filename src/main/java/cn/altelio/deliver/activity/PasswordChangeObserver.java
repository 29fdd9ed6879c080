/*
 * Observes the password-change request. A result of any value dismisses the loading dialog, shows
 * a toast, closes the screen, clears the stored user info and opens LoginActivity; the result's
 * fields are never read. An error dismisses the dialog and shows the ApiException message in an
 * alert instead.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import rx.Observer;

/**
 * UpdataPasswordActivity - 修改密码Observer
 * 处理修改密码请求的结果
 */
class PasswordChangeObserver implements Observer {
    final UpdataPasswordActivity activity;

    PasswordChangeObserver(UpdataPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handlePasswordResult((LoginResult) object);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingDialog.dismiss();
        // Errors reaching this observer must be ApiException instances; any other Throwable makes
        // this cast throw ClassCastException.
        ApiException apiException = (ApiException) e;
        LogUtils.log("" + apiException.getRx_type());
        activity.showAlert(apiException.getRx_message());
    }

    public void handlePasswordResult(LoginResult result) {
        activity.loadingDialog.dismiss();
        ToastUtils2.show("密码修改成功，请重新登录");
        activity.finish();
        SessionUtils.clearUserInfo();
        NavigationUtils.startActivity(activity.context, LoginActivity.class);
    }
}

/*
 * Rx observer for a password reset run from RegisterActivity. A failure dismisses the loading
 * dialog and shows the ApiException message. Success toasts a prompt to log in, closes the screen,
 * clears the session and opens LoginActivity.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.SimpleDataResponse;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.ToastUtils2;

import rx.Observer;

class ResetPasswordSuccessObserver implements Observer {
  final RegisterActivity activity;

  ResetPasswordSuccessObserver(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object object) {
    onResetPasswordSuccess((SimpleDataResponse) object);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable throwable) {
    activity.loadingDialog.dismiss();
    ApiException apiException = (ApiException) throwable;
    LogUtils.log("" + apiException.getRx_type());
    activity.showAlert(apiException.getRx_message());
  }

  /**
   * 重置密码成功
   */
  public void onResetPasswordSuccess(SimpleDataResponse response) {
    activity.loadingDialog.dismiss();

    ToastUtils2.show("重置密码成功，请登录");
    // Finishing and then clearing the session means the login screen starts with no stored session
    // data from before the reset.
    activity.finish();
    SessionUtils.clearSession();

    //跳到登录页面
    NavigationUtils.startActivity(activity.context, LoginActivity.class);
  }
}

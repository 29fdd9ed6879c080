/*
 * Rx observer for the login request. onNext hands each CompanyResponse to onLoginSuccess, and
 * onCompleted does nothing. On failure it dismisses the loading dialog and shows the server
 * message. On success it saves the session, the login user and the role flags, starts a background
 * initial-data fetch and opens the web screen that matches the user type.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.jsbridge.H5UserInfo;
import cn.altelio.deliver.model2.CompanyResponse;
import cn.altelio.deliver.model2.LoginUser;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.UrlConstants;

import rx.Observer;

class LoginResultObserver implements Observer {
  final LoginActivity activity;

  LoginResultObserver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object object) {
    onLoginSuccess((CompanyResponse) object);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable throwable) {
    activity.loadingDialog.dismiss();
    // The cast expects every error here to be an ApiException; rx_type 3 is the one case that also
    // clears the password field before the alert.
    ApiException apiException = (ApiException) throwable;
    LogUtils.log("" + apiException.getRx_type());

    switch (apiException.getRx_type()) {
      case 3:
        activity.password.setText("");
        break;
    }
    activity.showAlert(apiException.getRx_message());
  }

  /**
   * 登录成功
   */
  public void onLoginSuccess(CompanyResponse companyResponse) {
    activity.loadingDialog.dismiss();
    //保存用户信息，跳到H5
    SessionUtils.saveUserInfo(new H5UserInfo(companyResponse.sessionId, companyResponse.user.userType));
    LogUtils.log("用户登录Session数据已保存");
    // The native screens read the login user, the handshake key and the warehouse id; the
    // warehouse query below sends the stored id, not one left in memory by an earlier courier.
    LoginUser user = new LoginUser();
    user.id = companyResponse.user.guid + "";
    user.userName = companyResponse.user.userName;
    SessionUtils.saveLoginUser(user);
    AppConfig.reloadProfile();
    AppConfig.reloadWhId();
    // The fetch runs on an IO thread, with callbacks on the main thread. Success reloads the
    // warehouse id again, and failure is only logged. The login flow goes on without waiting for
    // either.
    new UserRepository().fetchInitialData()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(status -> AppConfig.reloadWhId(), e -> LogUtils.log("初始化失败:" + e));

    // Type "30" keeps the bidding URL and gets role "30" when isDriver is "n", otherwise "3040".
    // Every other type is stored as "40" and opens the transport URL.
    String url = UrlConstants.biddingUrl;
    if ("30".equals(companyResponse.user.userType)) {
      if ("n".equals(companyResponse.user.isDriver)) {
        SessionUtils.setUserRoles("30");
      } else {
        SessionUtils.setUserRoles("3040");
      }
      SessionUtils.setUserType("30");
    } else {
      SessionUtils.setUserRoles("40");
      SessionUtils.setUserType("40");
      url = UrlConstants.transportUrl;
    }
    WebActivity.startWithBrowser(activity.context, url, "示例快运");
    activity.finish();
  }
}

/*
 * Handles the reply to a logout request for UserFragment as an RxJava observer. Each path hides
 * the fragment's progress indicator first. A true result clears the saved login, finishes the
 * hosting activity and opens LoginActivity. A false result or an error shows a retry toast.
 */
package cn.altelio.deliver.fragment;

import android.app.Activity;

import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.ToastUtils2;

class LogoutObserver implements rx.Observer {  final UserFragment fragment;

  LogoutObserver(UserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object result) {
    // The emitted item is cast to BaseResponse, so an item of any other type throws
    // ClassCastException here.
    handleResult((BaseResponse) result);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // On error, as on a false result in handleResult, the user stays logged in and is asked to
    // retry.
    fragment.hideProgress();
    LogUtils.log("onError():" + e.toString());
    ToastUtils2.show("退出失败，请重试");
  }

  public void handleResult(BaseResponse response) {
    fragment.hideProgress();
    if (response.result) {
      SessionUtils.clearLogin();
      ((Activity) fragment.getContext()).finish();
      NavigationUtils.startActivity(fragment.getContext(), LoginActivity.class);
    } else {
      ToastUtils2.show("退出失败，请重试");
    }
  }
}

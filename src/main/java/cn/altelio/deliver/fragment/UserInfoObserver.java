/*
 * Receives the courier statistics for UserFragment's pull-to-refresh. Each path stops the
 * refreshing indicator first. A successful response stores its content in fragment.userInfo and
 * redraws the user view. A failed response toasts the server remark, and an error toasts a generic
 * refresh-failure message.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;

class UserInfoObserver implements rx.Observer {  final UserFragment fragment;

  UserInfoObserver(UserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object result) {
    // Unchecked cast: the generic type is not verified here, only the raw BaseResponse type.
    handleResult((BaseResponse<CourierStats>) result);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    LogUtils.log("onError()" + e.toString());
    fragment.swipeToLoadLayout.setRefreshing(false);
    ToastUtils2.show("数据刷新失败");
    // shouldLoad is set to true on both error and success, so the flag ends the same either way.
    fragment.shouldLoad = true;
  }

  public void handleResult(BaseResponse<CourierStats> response) {
    LogUtils.log("onNext()");
    fragment.swipeToLoadLayout.setRefreshing(false);
    if (response.result) {
      fragment.userInfo = response.content;
      // The content is dereferenced for logging, so a true result must carry non-null content or
      // this line throws before the view updates.
      LogUtils.log(fragment.userInfo.toString());
      fragment.updateUserInfoView();
    } else {
      ToastUtils2.show(response.remark);
    }

    fragment.shouldLoad = true;
  }
}

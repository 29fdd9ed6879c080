/*
 * Receives the result of the delivery confirmation request for the on-delivery fragment. An error
 * hides the progress indicator and shows a failure dialog, with its own message when the error is
 * a location failure. A successful response posts ConfirmDeliveryRefreshAction to the swipe
 * layout, which calls back into startRefreshing, and then shows a success toast.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.ToastUtils2;
import rx.Observer;

class ConfirmDeliveryObserver implements Observer {
  final OnDeliveryFragment fragment;

  ConfirmDeliveryObserver(OnDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
    this.fragment.hideProgress();
    ApiException apiException;
    if (throwable instanceof ApiException) {
      apiException = (ApiException) throwable;
    } else {
      apiException = null;
    }
    // type 7: no location could be obtained
    if (apiException != null && apiException.getRx_type() == ApiException.LOCATSHOP_FAIL) {
      // Location failure turns allowLocationFallback on, so a retry may go on without a fix; any
      // response reaching handleConfirmResult turns it off.
      this.fragment.allowLocationFallback = true;
      this.fragment.showDialog("确认送达失败\n原因：无法获取定位信息，请重试");
    } else {
      this.fragment.showDialog("确认送达失败");
    }
  }

  @Override
  public void onNext(Object object) {
    handleConfirmResult((BaseResponse) object);
  }

  public void handleConfirmResult(BaseResponse response) {
    this.fragment.allowLocationFallback = false;
    this.fragment.hideProgress();
    // A false result only hides the progress indicator; no message is shown.
    if (response.result) {
      // Posting defers setRefreshing until the layout's message queue runs the action.
      this.fragment.swipeToLoadLayout.post(ConfirmDeliveryRefreshAction.create(this));
      ToastUtils2.show("确认送达成功");
    }
  }

  final void startRefreshing() {
    this.fragment.swipeToLoadLayout.setRefreshing(true);
  }
}

/*
 * Receives the result of the request that puts the courier on duty. An error only logs and hides
 * progress. A false result shows the server's remark in a dialog, and a true one marks the
 * fragment on duty and relabels the start button.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;
import rx.Observer;

class StartDeliveryStatusObserver implements Observer {
  final WaitDeliveryFragment fragment;

  StartDeliveryStatusObserver(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
    LogUtils.log("onError()" + throwable.toString());
    this.fragment.hideProgress();
  }

  @Override
  public void onNext(Object object) {
    handleStartResult((BaseResponse) object);
  }

  public void handleStartResult(BaseResponse response) {
    LogUtils.log("onNext()");
    this.fragment.hideProgress();
    if (!response.result) {
      this.fragment.showDialog(response.remark);
    } else {
      // The list is not reloaded here, unlike in WaitDeliveryStatusObserver when the status is ON.
      this.fragment.onDuty = true;
      this.fragment.startButton.setText("开始配送");
    }
  }
}

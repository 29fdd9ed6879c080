/*
 * Applies the courier's attendance status to the waiting-list screen. On a successful response,
 * the status sets onDuty, the start button label and whether the list loads; a false result shows
 * the server's remark.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import rx.Observer;

class WaitDeliveryStatusObserver implements Observer {
  final WaitDeliveryFragment fragment;

  WaitDeliveryStatusObserver(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  /**
   * A failure only shows a toast; the button text and onDuty keep their old values.
   */
  @Override
  public void onError(Throwable throwable) {
    LogUtils.log("onError()" + throwable.toString());
    ToastUtils2.show("数据刷新失败");
  }

  @Override
  public void onNext(Object object) {
    handleAttendanceResult((BaseResponse) object);
  }

  public void handleAttendanceResult(BaseResponse<CourierStats> response) {
    LogUtils.log("onNext()");
    if (response.result) {
      CourierStats stats = response.content;
      LogUtils.log(stats.toString());
      // Only the exact string ON counts as on duty; any other value, including null, puts the
      // fragment off duty.
      if ("ON".equals(stats.attendanceStatus)) {
        this.fragment.onDuty = true;
        this.fragment.startButton.setText("开始配送");
        // The list is loaded only in the on-duty branch, so an off-duty status triggers no
        // request.
        this.fragment.loadData(true);
      } else {
        this.fragment.onDuty = false;
        this.fragment.startButton.setText("开工");
      }
    } else {
      ToastUtils2.show(response.remark);
    }
  }
}

/*
 * Handles the result of HistoryActivity's stats refresh. A successful BaseResponse stores its
 * content in activity.stats and then calls bindStats and refreshTabs; a failed one toasts the
 * server's remark; a thrown error logs and toasts a fixed message.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;

class HistorySubscriber implements rx.Observer {
  final HistoryActivity activity;

  HistorySubscriber(HistoryActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {
  }

  /**
   * requestIdle is set true on error as well as on every onNext outcome.
   */
  @Override public void onError(Throwable e) {
    LogUtils.log("onError()" + e.toString());
    ToastUtils2.show("数据刷新失败");
    activity.requestIdle = true;
  }

  /**
   * The raw Observer hands over Object; the cast throws ClassCastException if anything but a
   * BaseResponse arrives.
   */
  @Override public void onNext(Object o) {
    handleRefreshResult((BaseResponse) o);
  }

  public void handleRefreshResult(BaseResponse<CourierStats> response) {
    LogUtils.log("onNext()");
    if (response.result) {
      activity.stats = response.content;
      LogUtils.log(activity.stats.toString());
      activity.bindStats();
      activity.refreshTabs();
    } else {
      ToastUtils2.show(response.remark);
    }
    activity.requestIdle = true;
  }
}

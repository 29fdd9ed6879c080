/*
 * Rx observer for an order-detail reload. Both outcomes stop the progress display and the
 * pull-to-refresh spinner. Only a response flagged as a success replaces the activity's detail and
 * redraws its status views.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.PackageDetailResult;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observer;

class OrderDetailResultObserver implements Observer {
  final OrderDetailActivity activity;

  OrderDetailResultObserver(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object object) {
    handleOrderDetail((BaseResponse<PackageDetailResult>) object);
  }

  @Override
  public void onCompleted() {
    LogUtils.log("onCompleted()");
  }

  @Override
  public void onError(Throwable throwable) {
    activity.hideProgress();
    LogUtils.log("onError()");
    activity.swipeToLoadLayout.setRefreshing(false);
    LogUtils.log(throwable.toString());
  }

  public void handleOrderDetail(BaseResponse<PackageDetailResult> response) {
    LogUtils.log("onNext()");
    activity.hideProgress();
    activity.swipeToLoadLayout.setRefreshing(false);
    if (response.result) {
      PackageDetailResult packageDetailResult = response.content;
      LogUtils.log("" + packageDetailResult.packageDetails.size());
      // The new detail takes the orderId of the detail it replaces, so the order stays identified
      // after the swap. A false result leaves the old detail on screen.
      packageDetailResult.orderId = activity.orderDetail.orderId;
      activity.orderDetail = packageDetailResult;
      activity.refreshStatusViews();
    }
  }
}

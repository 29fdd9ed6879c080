/*
 * Handles the package-detail reply that loadData requests, on the main thread. A reply and an
 * error both stop the refresh spinner and hide the loading view. Only a reply whose result is true
 * is written into the presenter's shared packageInfo. That data is then rendered and bound to the
 * view, its messages are marked read, and a Counter event may be posted.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.text.TextUtils;

import cn.altelio.deliver.model.event.Counter;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.PackageDetailResult;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observer;

class RefreshSubscriber implements Observer {
  final ReturnChangeGoodsPresenterImpl presenter;

  RefreshSubscriber(ReturnChangeGoodsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {

        LogUtils.log("onCompleted()");
      }

  @Override
  public void onError(Throwable throwable) {
    LogUtils.log("onError()");
    // The spinner and loading view are cleared on errors too, so a failed load never leaves the
    // page stuck loading.
    presenter.view.stopRefreshing();
    presenter.view.hideLoading();
    LogUtils.log(throwable.toString());
  }

  @Override
  public void onNext(Object baseEntity) {
        handleRefreshResult((BaseResponse<PackageDetailResult>) baseEntity);
      }

  public void handleRefreshResult(BaseResponse<PackageDetailResult> response) {
    LogUtils.log("onNext()");
    presenter.view.stopRefreshing();
    presenter.view.hideLoading();
    if (response.result) {
      final PackageDetailResult result = response.content;
      LogUtils.log("" + result.packageDetails.size());
      // Replaces the server's orderId with this page's own before merging. A page opened by
      // message has none, so it keeps the server's.
      if (presenter.packageInfo.orderId != null) {
        result.orderId = presenter.packageInfo.orderId;
      }
      // The presenter keeps the same packageInfo object, so the render and bind calls below
      // receive it after refreshData has run.
      presenter.packageInfo.refreshData(result);
      presenter.renderPackage(presenter.packageInfo);
      presenter.view.bindPackageData(presenter.packageInfo);
      // When getMsgIds gives an empty or null string, markMessagesRead sends no request.
      presenter.markMessagesRead(result.getMsgIds());
      // Posts Counter(1) only for a page opened by message whose packageStatus is "810" after the
      // refresh. A page opened by order has no msgId and never posts it.
      if (!TextUtils.isEmpty(presenter.packageInfo.msgId)
              && "810".equals(presenter.packageInfo.packageStatus)) {
        de.greenrobot.event.EventBus.getDefault().post(new Counter(1));
      }
    }
  }
}

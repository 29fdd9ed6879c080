/*
 * Receives one page of waiting orders and hands it to the fragment's presenter. Both outcomes hide
 * progress and stop refreshing; an error is only logged, and a false result shows no message. A
 * successful page sets the notice message, may mark the end of paging, advances the page counter,
 * then sets or extends the presenter's list before refreshView.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.a.request.DeliverApi;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WaitDeliveryPageResult;
import cn.altelio.deliver.utils.LogUtils;
import rx.Observer;

class WaitDeliveryPackagesObserver implements Observer {
  final WaitDeliveryFragment fragment;

  WaitDeliveryPackagesObserver(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
    this.fragment.hideProgress();
    LogUtils.log("onError()" + throwable.toString());
    this.fragment.stopRefreshing();
  }

  @Override
  public void onNext(Object object) {
    handlePackages((BaseResponse) object);
  }

  public void handlePackages(BaseResponse<WaitDeliveryPageResult> response) {
    this.fragment.hideProgress();
    LogUtils.log("onNext()");
    this.fragment.stopRefreshing();
    LogUtils.log("isFirstRequest:" + response.content.isFisrtRequest);
    if (response.result) {
      WaitDeliveryPageResult pageResult = response.content;
      this.fragment.presenter.setNoticeMsg(pageResult.noticeMsg);
      // A first-page response clears the presenter's data before the new list is applied.
      if (pageResult.isFisrtRequest)
        this.fragment.presenter.clearData();
      if (pageResult.waitDeliveryPackages == null)
        this.fragment.presenter.setLoadOver();
      // Fewer than DEFAULT_PAGE_SIZE items marks the last page; a full page keeps paging on.
      if ((pageResult.waitDeliveryPackages != null) && (pageResult.waitDeliveryPackages.size() < DeliverApi.DEFAULT_PAGE_SIZE))
        this.fragment.presenter.setLoadOver();
      // The page counter advances on every successful response, including one with no items.
      this.fragment.presenter.addOnePage();
      if (pageResult.waitDeliveryPackages != null) {
        // The first page goes through refreshWaitDeliveryPackages and later pages through
        // addWaitDeliveryPackages, so the two take separate presenter paths.
        if (pageResult.isFisrtRequest)
          this.fragment.presenter.refreshWaitDeliveryPackages(response.content.waitDeliveryPackages);
        else
          this.fragment.presenter.addWaitDeliveryPackages(response.content.waitDeliveryPackages);
      }
      this.fragment.refreshView();
    }
  }
}

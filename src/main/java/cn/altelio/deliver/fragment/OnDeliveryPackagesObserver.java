/*
 * Receives one page of orders for the on-delivery list and merges it into the fragment's store.
 * Both outcomes hide progress and stop the refresh animation. An error shows a load-failure toast,
 * and a false result shows the server's remark.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WaitDeliveryPageResult;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import rx.Observer;

class OnDeliveryPackagesObserver implements Observer {
  final OnDeliveryFragment fragment;

  OnDeliveryPackagesObserver(OnDeliveryFragment fragment) {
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
    ToastUtils2.show("数据加载失败");
  }

  @Override
  public void onNext(Object object) {
    handlePackages((BaseResponse) object);
  }

  public void handlePackages(BaseResponse<WaitDeliveryPageResult> response) {
    this.fragment.hideProgress();
    LogUtils.log("onNext()");
    this.fragment.stopRefreshing();
    // The content is read here before result is checked.
    LogUtils.log("isFirstRequest:" + response.content.isFisrtRequest);
    if (response.result) {
      WaitDeliveryPageResult pageResult = response.content;
      this.fragment.deliveryStore.setNoticeMsg(pageResult.noticeMsg);
      // A first-page response empties the store before the new items are added, so a reload
      // replaces the list rather than appending to it.
      if (pageResult.isFisrtRequest)
        this.fragment.deliveryStore.clearData();
      if (pageResult.waitDeliveryPackages == null)
        this.fragment.deliveryStore.setLoadOver();
      // A page of fewer than 10 items, or no list at all, marks the end; for example, 7 items sets
      // load-over, while 10 leaves paging open.
      if ((pageResult.waitDeliveryPackages != null) && (pageResult.waitDeliveryPackages.size() < 10))
        this.fragment.deliveryStore.setLoadOver();
      // The page counter advances on every successful response, even an empty one.
      this.fragment.deliveryStore.addOnePage();
      if (pageResult.waitDeliveryPackages != null)
        this.fragment.deliveryStore.waitDeliveryPackages.addAll(pageResult.waitDeliveryPackages);
      this.fragment.refreshUi();
    } else {
      ToastUtils2.show(response.remark);
    }
  }
}

/*
 * Receives the result of the start-delivery request for the waiting list. An error hides progress,
 * then either sets deliverAll and shows a location-failure dialog, or shows a retry toast. A
 * success clears deliverAll, hides progress, reloads the list, posts a RefreshEvent and shows a
 * success toast.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.WaveResult;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import de.greenrobot.event.EventBus;
import rx.Observer;

class StartDeliveryObserver implements Observer {
  final WaitDeliveryFragment fragment;

  StartDeliveryObserver(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
    this.fragment.hideProgress();
    LogUtils.log(throwable.toString());
    ApiException apiException;
    if (throwable instanceof ApiException) {
      apiException = (ApiException) throwable;
    } else {
      apiException = null;
    }
    // type 7: no location could be obtained
    if (apiException != null && apiException.getRx_type() == ApiException.LOCATSHOP_FAIL) {
      // deliverAll becomes true only after a location failure; the next success sets it back to
      // false.
      this.fragment.deliverAll = true;
      this.fragment.showDialog("开始配送失败\n原因：无法获取定位信息，请重试");
    } else {
      ToastUtils2.show("开始配送失败，请重试");
    }
  }

  @Override
  public void onNext(Object object) {
    handleStartSuccess((WaveResult) object);
  }

  public void handleStartSuccess(WaveResult waveResult) {
    this.fragment.deliverAll = false;
    this.fragment.hideProgress();
    this.fragment.loadData(true);
    // The event is posted on the default EventBus, so every registered RefreshEvent subscriber
    // receives it.
    EventBus.getDefault().post(new RefreshEvent(3));
    ToastUtils2.show("开始配送成功");
  }
}

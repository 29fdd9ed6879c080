/*
 * Handles the outcome of submitting picked quantities, and both paths hide the loading view and
 * show a toast. An error of type LOCATSHOP_FAIL sets the presenter's locationError for the next
 * submit. Any reply clears it, and when result is true the page reloads and RefreshEvent(3) is
 * posted.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.model2.BaseResponse;

import rx.Observer;

class SubmitSubscriber implements Observer {
  final ReturnChangeGoodsPresenterImpl presenter;

  SubmitSubscriber(ReturnChangeGoodsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable throwable) {
    presenter.view.hideLoading();
    ApiException ex = null;
    if (throwable instanceof ApiException) {
      ex = (ApiException) throwable;
    }
    // 7：无法获取定位信息
    if (ex != null && ex.getRx_type() == ApiException.LOCATSHOP_FAIL) {
      // submitReturn passes this flag to signDeliveryWithLocation on the next attempt.
      presenter.locationError = true;
      presenter.view.showToast("确认送达失败\n原因：无法获取定位信息，请重试");
    } else {
      // Errors that are not ApiException, and ApiExceptions of any other type, get only the plain
      // failure toast.
      presenter.view.showToast("确认送达失败");
    }
  }

  @Override
  public void onNext(Object baseEntity) {
    handleSubmitResult((BaseResponse) baseEntity);
  }

  public void handleSubmitResult(BaseResponse response) {
    // Cleared before result is checked, so even a reply whose result is false resets it.
    presenter.locationError = false;
    presenter.view.hideLoading();
    if (response.result) {
      // Reloading shows loading again until RefreshSubscriber hides it, and it refreshes
      // packageInfo from the server after the sign.
      presenter.loadData();
      de.greenrobot.event.EventBus.getDefault().post(new RefreshEvent(3));
      presenter.view.showToast("确认送达成功");
    } else {
      presenter.view.showToast("确认送达失败");
    }
  }
}

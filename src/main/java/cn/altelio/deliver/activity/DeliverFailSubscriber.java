package cn.altelio.deliver.activity;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.BaseResponse;

class DeliverFailSubscriber implements rx.Observer {
  final DeliverFailActivity activity;

  DeliverFailSubscriber(DeliverFailActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {
  }

  /**
   * Progress is hidden on every error. Only rx type 7 sets locationError and shows the location
   * message; any other error, including non-ApiException, shows the generic one.
   */
  @Override public void onError(Throwable e) {
  	activity.hideProgress();
    ApiException apiException = null;
    if (e instanceof ApiException) {
      apiException = (ApiException) e;
    }
    if (apiException != null && apiException.getRx_type() == ApiException.LOCATSHOP_FAIL) {
      activity.locationError = true;
      activity.showAlert("确认送达失败\n"+"原因：无法获取定位信息，请重试");
    } else {
      activity.showAlert("提交失败");
    }
  }

  /**
   * Only success clears locationError; a false result leaves it as it was.
   */
  public void handleSubmitResult(BaseResponse baseResponse) {
    activity.hideProgress();
    if (baseResponse.result) {
      activity.locationError = false;
      activity.showSuccessDialog();
    } else {
      activity.showAlert("提交失败");
    }


  }

  /**
   * Any value that is not a BaseResponse throws ClassCastException here.
   */
  @Override public void onNext(Object o) {
    handleSubmitResult((BaseResponse) o);

  }
}

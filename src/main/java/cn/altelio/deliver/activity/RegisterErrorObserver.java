/*
 * Rx observer for the verification-code request. A successful send only dismisses the loading
 * dialog. A failure also shows the ApiException message and calls resetVerificationButton.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.SimpleDataResponse;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observer;

class RegisterErrorObserver implements Observer {
  final RegisterActivity activity;

  RegisterErrorObserver(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object object) {
    onCodeSent((SimpleDataResponse) object);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable throwable) {
    activity.loadingDialog.dismiss();
    ApiException apiException = (ApiException) throwable;
    LogUtils.log("" + apiException.getRx_type());
    activity.showAlert(apiException.getRx_message());
    activity.resetVerificationButton();
  }

  public void onCodeSent(SimpleDataResponse response) {
    activity.loadingDialog.dismiss();
  }
}

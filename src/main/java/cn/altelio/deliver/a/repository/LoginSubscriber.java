/*
 * Turns raw login replies into results for the downstream subscriber. A reply whose retCode is "0"
 * passes its data on, and any other reply becomes an ApiException with the first server message. A
 * transport error becomes a fixed network error, and the original throwable is not passed along.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.CompanyResponse;
import cn.altelio.deliver.model2.DataResponse;

import rx.Observer;
import rx.Subscriber;

class LoginSubscriber implements Observer {
  final LoginOnSubscribe onSubscribe;
  final Subscriber subscriber;

  LoginSubscriber(LoginOnSubscribe onSubscribe, Subscriber subscriber) {
    this.onSubscribe = onSubscribe;
    this.subscriber = subscriber;
  }

  @Override
  public void onNext(Object obj) {
    handleLoginResponse((DataResponse<CompanyResponse>) obj);
  }

  /**
   * Completion of the api stream is not passed on, so downstream sees only onNext or onError.
   */
  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    subscriber.onError(new ApiException("网络异常", ApiException.LOGIN_CHECKOUT_ERROR_A));
    subscriber.unsubscribe();
  }

  public void handleLoginResponse(DataResponse<CompanyResponse> response) {
    if (response.meta.retCode.equals("0")) { //密码校验成功
      subscriber.onNext(response.data);
    }else{
      subscriber.onError(new ApiException(response.meta.msgs.get(0),ApiException.LOGIN_CHECKOUT_ERROR_B));
    }
  }

}

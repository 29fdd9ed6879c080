/*
 * Translates replies of the request started by UserInfoOnSubscribe. RetCode "0" forwards the
 * reply's data, any other code raises an ApiException with code 4 and the first server message,
 * and a transport failure raises code 3.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.DataResponse;
import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observer;
import rx.Subscriber;

class UserInfoSubscriber implements Observer {
  final UserInfoOnSubscribe onSubscribe;
  final Subscriber subscriber;

  UserInfoSubscriber(UserInfoOnSubscribe onSubscribe, Subscriber subscriber) {
    this.onSubscribe = onSubscribe;
    this.subscriber = subscriber;
  }

  @Override
  public void onNext(Object obj) {
    handleUserResponse((DataResponse<SimpleDataResponse>) obj);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    subscriber.onError(new ApiException("网络异常", 3));
    subscriber.unsubscribe();
  }

  public void handleUserResponse(DataResponse<SimpleDataResponse> response) {
    if (response.meta.retCode.equals("0")) {
      subscriber.onNext(response.data);
    }else{
      // Expects msgs to hold at least one entry whenever retCode is not "0".
      subscriber.onError(new ApiException(response.meta.msgs.get(0),4));
    }
  }

}

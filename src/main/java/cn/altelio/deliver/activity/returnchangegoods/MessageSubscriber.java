/*
 * Observer for the mark-as-read request made by markMessagesRead. It only logs completion, errors
 * and, when the response's result flag is true, the read confirmation, and it changes no presenter
 * or view state.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observer;

class MessageSubscriber implements Observer {
  final ReturnChangeGoodsPresenterImpl presenter;

  MessageSubscriber(ReturnChangeGoodsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {
        LogUtils.log("onCompleted()");
      }

  @Override
  public void onError(Throwable throwable) {
    LogUtils.log("onError()");
    LogUtils.log(throwable.toString());
  }

  @Override
  public void onNext(Object baseEntity) {
    // Each item is cast to BaseResponse before it is handled.
    handleMessageResult((BaseResponse) baseEntity);
  }

  public void handleMessageResult(BaseResponse response) {
    LogUtils.log("onNext()");

    if (response.result) {
      LogUtils.log("回传消息已读");
    }
  }
}

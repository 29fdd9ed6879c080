/*
 * Subscriber for a BugActivity request: each response is cast to BaseResponse of AppCredential and
 * only its result flag is logged, while completion and errors log fixed markers and the throwable
 * itself is not recorded.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.model2.AppCredential;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;
import rx.Subscriber;

class RequestResultSubscriber extends Subscriber<Object> {
  final BugActivity activity;

  RequestResultSubscriber(BugActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    logResult((BaseResponse<AppCredential>) response);
  }

  public void logResult(BaseResponse<AppCredential> result) {
    LogUtils.log("请求是否成功：" + result.result);
  }

  @Override
  public void onCompleted() {
    LogUtils.log("onCompleted");
  }

  @Override
  public void onError(Throwable throwable) {
    LogUtils.log("onError()");
  }
}

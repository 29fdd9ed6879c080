/*
 * Observer for BugActivity that casts each emitted item to String and writes it to the log;
 * completion and error events do nothing.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.utils.LogUtils;
import rx.Observer;

class StringSubscriber implements Observer {
  final BugActivity activity;

  StringSubscriber(BugActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    logString((String) value);
  }

  public void logString(String s) {
    LogUtils.log(s);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
  }
}

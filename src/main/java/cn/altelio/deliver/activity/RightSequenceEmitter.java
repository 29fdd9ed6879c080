/*
 * Observable source for BugActivity: on subscribe it pushes Right-1 through Right-4 (i runs 1 to
 * 4), sleeping one second after each, so a subscription blocks its thread for about four seconds.
 */
package cn.altelio.deliver.activity;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class RightSequenceEmitter implements OnSubscribe {
  final BugActivity activity;

  RightSequenceEmitter(BugActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object subscriber) {
    emitRight((Subscriber<? super String>) subscriber);
  }

  public void emitRight(Subscriber<? super String> subscriber) {
    for (int i = 1; i < 5; i++) {
      subscriber.onNext("Right-" + i);
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}

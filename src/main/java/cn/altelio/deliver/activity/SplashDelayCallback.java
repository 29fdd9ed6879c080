package cn.altelio.deliver.activity;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * SplashScreenActivity - 延迟发射：已过时间不足3000ms时补足等待后再发射
 */
class SplashDelayCallback implements OnSubscribe {
    final SplashScreenActivity activity;
    final long startTime;

    SplashDelayCallback(SplashScreenActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void call(Object subscriber) {
        emitDelayed((Subscriber) subscriber);
    }

    public void emitDelayed(Subscriber<? super String> subscriber) {
        // startTime is used as elapsed ms. Above 3000 emits at once. Otherwise a new thread waits
        // the remainder, e.g. 1200 waits 1800.
        if (startTime > 3000L) {
            subscriber.onNext("" + startTime);
        } else {
            new Thread(SleepRunnable.create(startTime, subscriber)).start();
        }
    }

    static void sleepAndEmit(long startTime, Subscriber subscriber) {
        try {
            // If interrupted, only the stack trace is printed and onNext never runs.
            Thread.sleep(3000L - startTime);
            subscriber.onNext("" + startTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

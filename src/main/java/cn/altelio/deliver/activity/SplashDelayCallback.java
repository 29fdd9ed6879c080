/*
 * An RxJava OnSubscribe that emits the elapsed milliseconds as a string once 3000 ms have passed
 * in total. call hands the subscriber to emitDelayed, which emits at once or starts a
 * SleepRunnable thread that calls sleepAndEmit. onCompleted is never called here, and an
 * interrupted sleep emits nothing.
 */
package cn.altelio.deliver.activity;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * SplashScreenActivity - 延迟发射：已过时间不足3000ms时补足等待后再发射
 */
class SplashDelayCallback implements OnSubscribe {
    final SplashScreenActivity activity;
    final long elapsedMs;

    SplashDelayCallback(SplashScreenActivity activity, long elapsedMs) {
        this.activity = activity;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public void call(Object subscriber) {
        emitDelayed((Subscriber) subscriber);
    }

    public void emitDelayed(Subscriber<? super String> subscriber) {
        // Above 3000 ms elapsed it emits at once. Otherwise a new thread waits
        // the remainder, e.g. 1200 waits 1800.
        if (elapsedMs > 3000L) {
            subscriber.onNext("" + elapsedMs);
        } else {
            new Thread(SleepRunnable.create(elapsedMs, subscriber)).start();
        }
    }

    static void sleepAndEmit(long elapsedMs, Subscriber subscriber) {
        try {
            // Coming from emitDelayed, elapsedMs is at most 3000 here, so the sleep is never
            // negative; exactly 3000 sleeps 0 ms.
            Thread.sleep(3000L - elapsedMs);
            subscriber.onNext("" + elapsedMs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

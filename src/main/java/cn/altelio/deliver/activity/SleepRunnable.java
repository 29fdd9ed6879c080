/*
 * Carries the elapsed time and the subscriber onto a new thread. SplashDelayCallback builds it
 * through create, and run hands both to sleepAndEmit, which waits out the rest of 3000 ms.
 */
package cn.altelio.deliver.activity;

import rx.Subscriber;

/**
 * SplashScreenActivity - 线程Sleep逻辑
 */
final class SleepRunnable implements Runnable {
    private final long elapsedMs;
    private final Subscriber subscriber;

    private SleepRunnable(long elapsedMs, Subscriber subscriber) {
        this.elapsedMs = elapsedMs;
        this.subscriber = subscriber;
    }

    public static Runnable create(long elapsedMs, Subscriber subscriber) {
        return new SleepRunnable(elapsedMs, subscriber);
    }

    @Override
    public void run() {
        SplashDelayCallback.sleepAndEmit(elapsedMs, subscriber);
    }
}

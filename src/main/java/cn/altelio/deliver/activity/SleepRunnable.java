package cn.altelio.deliver.activity;

import rx.Subscriber;

/**
 * SplashScreenActivity - 线程Sleep逻辑
 */
final class SleepRunnable implements Runnable {
    /**
     * Carries both values into the new thread. run() calls sleepAndEmit, so the sleep never blocks
     * the thread that started it.
     */
    private final long startTime;
    private final Subscriber subscriber;

    private SleepRunnable(long startTime, Subscriber subscriber) {
        this.startTime = startTime;
        this.subscriber = subscriber;
    }

    public static Runnable create(long startTime, Subscriber subscriber) {
        return new SleepRunnable(startTime, subscriber);
    }

    @Override
    public void run() {
        SplashDelayCallback.sleepAndEmit(startTime, subscriber);
    }
}

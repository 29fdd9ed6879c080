package cn.altelio.deliver.activity;

import e.dn;

/**
 * SplashScreenActivity - 线程Sleep逻辑
 */
final class SleepRunnable implements Runnable {
    /**
     * Carries both values into the new thread. run() calls sleepAndEmit, so the sleep never blocks
     * the thread that started it.
     */
    private final long startTime;
    private final dn subscriber;

    private SleepRunnable(long startTime, dn subscriber) {
        this.startTime = startTime;
        this.subscriber = subscriber;
    }

    public static Runnable create(long startTime, dn subscriber) {
        return new SleepRunnable(startTime, subscriber);
    }

    private static Runnable createInternal(long startTime, dn subscriber) {
        return new SleepRunnable(startTime, subscriber);
    }

    @Override
    public void run() {
        SplashDelayCallback.sleepAndEmit(startTime, subscriber);
    }
}

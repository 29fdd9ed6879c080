/*
 * Wraps a call to the activity's startRefresh in a Runnable built by the static factory, so the
 * refresh start can be run later; run does nothing else.
 */
package cn.altelio.deliver.activity;

/**
 * TodayDeliveryDataActivity - 数据刷新逻辑
 */
final class TodayDataRefreshRunnable implements Runnable {
    private final TodayDeliveryDataActivity activity;

    private TodayDataRefreshRunnable(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(TodayDeliveryDataActivity activity) {
        return new TodayDataRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.startRefresh();
    }
}

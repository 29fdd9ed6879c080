package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.swipetoloadlayout.b_2;

/**
 * TodayDeliveryDataActivity - 下拉回调，转发到 onRefresh
 */
final class TodayDataRefreshListener implements b_2 {
    private final TodayDeliveryDataActivity activity;

    private TodayDataRefreshListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(TodayDeliveryDataActivity activity) {
        return new TodayDataRefreshListener(activity);
    }

    private static b_2 createInternal(TodayDeliveryDataActivity activity) {
        return new TodayDataRefreshListener(activity);
    }

    /**
     * Instances come only from the static factories because the constructor is private. a()
     * forwards straight to onRefresh.
     */
    @Override
    public void a() {
        activity.onRefresh();
    }
}

package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

/**
 * TodayDeliveryDataActivity - 下拉回调，转发到 onRefresh
 */
final class TodayDataRefreshListener implements OnRefreshListener {
    private final TodayDeliveryDataActivity activity;

    private TodayDataRefreshListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    public static OnRefreshListener create(TodayDeliveryDataActivity activity) {
        return new TodayDataRefreshListener(activity);
    }

    /**
     * Instances come only from the static factory because the constructor is private. onRefresh()
     * forwards straight to onRefresh.
     */
    @Override
    public void onRefresh() {
        activity.onRefresh();
    }
}

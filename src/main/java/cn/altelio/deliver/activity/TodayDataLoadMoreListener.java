package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.swipetoloadlayout.a_2;

/**
 * TodayDeliveryDataActivity - 上拉回调，转发到 onLoadMore
 */
final class TodayDataLoadMoreListener implements a_2 {
    private final TodayDeliveryDataActivity activity;

    private TodayDataLoadMoreListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    public static a_2 create(TodayDeliveryDataActivity activity) {
        return new TodayDataLoadMoreListener(activity);
    }

    private static a_2 createInternal(TodayDeliveryDataActivity activity) {
        return new TodayDataLoadMoreListener(activity);
    }

    /**
     * Instances come only from the static factories because the constructor is private. a()
     * forwards straight to onLoadMore with nothing added.
     */
    @Override
    public void a() {
        activity.onLoadMore();
    }
}

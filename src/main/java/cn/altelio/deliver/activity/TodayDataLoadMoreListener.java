package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.swipetoloadlayout.OnLoadMoreListener;

/**
 * TodayDeliveryDataActivity - 上拉回调，转发到 onLoadMore
 */
final class TodayDataLoadMoreListener implements OnLoadMoreListener {
    private final TodayDeliveryDataActivity activity;

    private TodayDataLoadMoreListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(TodayDeliveryDataActivity activity) {
        return new TodayDataLoadMoreListener(activity);
    }

    /**
     * Instances come only from the static factory because the constructor is private. onLoadMore()
     * forwards straight to onLoadMore with nothing added.
     */
    @Override
    public void onLoadMore() {
        activity.onLoadMore();
    }
}

package cn.altelio.deliver.view.swipetoloadlayout;

/**
 * Told when SwipeToLoadLayout starts a refresh, from a pull-down or from setRefreshing(true).
 */
public interface OnRefreshListener {
    void onRefresh();
}

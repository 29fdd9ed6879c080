package cn.altelio.deliver.view.swipetoloadlayout;

/**
 * Told when SwipeToLoadLayout starts loading more, from a pull-up or from setLoadingMore(true).
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

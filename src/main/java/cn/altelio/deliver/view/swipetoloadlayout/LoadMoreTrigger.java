package cn.altelio.deliver.view.swipetoloadlayout;

/**
 * Implemented by the footer view: loading more has started.
 */
public interface LoadMoreTrigger {
    void onLoadMore();
}

package cn.altelio.deliver.view.swipetoloadlayout;

/**
 * Implemented by the header view: the refresh has started.
 */
public interface RefreshTrigger {
    void onRefresh();
}

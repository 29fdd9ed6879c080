package cn.altelio.deliver.view.swipetoloadlayout;

/**
 * Implemented by the header and footer views of SwipeToLoadLayout to follow a swipe.
 */
public interface SwipeTrigger {
    /** A swipe or an automatic refresh/load-more is about to move this view in. */
    void onPrepare();

    /**
     * The content moved. y is the offset in pixels: positive while the header shows, negative
     * while the footer shows. isComplete is true while moving back after the work finished;
     * automatic is true when the move was started by code rather than by a finger.
     */
    void onMove(int y, boolean isComplete, boolean automatic);

    /** The finger was lifted. */
    void onRelease();

    /** The refresh or load-more finished; the view moves back next. */
    void onComplete();

    /** The view is back out of sight. */
    void onReset();
}

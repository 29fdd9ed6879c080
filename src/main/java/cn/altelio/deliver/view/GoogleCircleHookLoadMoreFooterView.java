/*
 * A pull-up footer for a swipe-to-load layout that drives a circular progress spinner through the
 * trigger callbacks. While the user drags, onMove() fades the spinner in and rotates it in
 * proportion to the distance. onLoadMore() starts its animation, and onReset() stops it and
 * restores full opacity.
 */
package cn.altelio.deliver.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.altelio.deliver.view.swipetoloadlayout.LoadMoreTrigger;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeTrigger;

import cn.altelio.deliver.R;

public class GoogleCircleHookLoadMoreFooterView extends FrameLayout implements LoadMoreTrigger, SwipeTrigger {

    private GoogleCircleProgressView progressView;
    private int triggerHeight;
    private int finalOffset;

    public GoogleCircleHookLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public GoogleCircleHookLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleCircleHookLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerHeight = context.getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_google);
        finalOffset = context.getResources().getDimensionPixelOffset(R.dimen.load_more_final_offset_google);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // progressView is only assigned here. The footer must therefore be inflated from XML with
        // a googleProgress child before any trigger callback runs.
        progressView = (GoogleCircleProgressView) findViewById(R.id.googleProgress);
        progressView.setColorSchemeResources(R.color.google_blue, R.color.red, R.color.google_yellow, R.color.google_green);
        progressView.setStartEndTrim(0f, 0.75f);
    }

    @Override
    public void onLoadMore() {
        progressView.start();
    }

    @Override
    public void onPrepare() {
        progressView.setStartEndTrim(0f, 0.75f);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // A pull upward arrives as a negative y, so it is negated. With a triggerHeight of 100px,
        // y = -50 gives an alpha of 0.5.
        float alpha = (float) -y / triggerHeight;
        ViewCompat.setAlpha(progressView, alpha);
        // Once the load is complete, the rotation stops following the drag.
        if (!isComplete) {
            progressView.setProgressRotation((float) -y / finalOffset);
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {
        progressView.stop();
        ViewCompat.setAlpha(progressView, 1f);
    }
}

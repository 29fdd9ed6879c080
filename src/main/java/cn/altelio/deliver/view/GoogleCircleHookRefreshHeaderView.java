/*
 * A pull-down header for a swipe-to-load layout that shows a circular progress spinner. onMove()
 * fades and rotates the spinner by the positive drag distance, and onRefresh() starts it spinning.
 * onComplete() shrinks it to nothing over 300 ms, and onReset() stops it and restores alpha and
 * scale for the next pull.
 */
package cn.altelio.deliver.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.altelio.deliver.view.swipetoloadlayout.RefreshTrigger;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeTrigger;

import cn.altelio.deliver.R;

public class GoogleCircleHookRefreshHeaderView extends FrameLayout implements RefreshTrigger, SwipeTrigger {

    private GoogleCircleProgressView progressView;
    private int refreshHeight;
    private int finalOffset;

    public GoogleCircleHookRefreshHeaderView(Context context) {
        this(context, null);
    }

    public GoogleCircleHookRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public GoogleCircleHookRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // refreshHeight is the drag distance at which the spinner reaches full opacity;
        // finalOffset sets how fast it rotates with the drag.
        refreshHeight = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_google);
        finalOffset = context.getResources().getDimensionPixelOffset(R.dimen.refresh_final_offset_google);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressView = (GoogleCircleProgressView) findViewById(R.id.googleProgress);
        progressView.setColorSchemeResources(R.color.google_blue, R.color.red, R.color.google_yellow, R.color.google_green);
        progressView.setStartEndTrim(0f, 0.75f);
    }

    @Override
    public void onRefresh() {
        progressView.start();
    }

    @Override
    public void onPrepare() {
        progressView.setStartEndTrim(0f, 0.75f);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // With a refreshHeight of 80px, y = 40 gives an alpha of 0.5 and y = 80 gives 1.
        float alpha = (float) y / refreshHeight;
        ViewCompat.setAlpha(progressView, alpha);
        if (!isComplete) {
            progressView.setProgressRotation((float) y / finalOffset);
        }
    }

    @Override
    public void onRelease() {

    }

    @TargetApi(12)
    @Override
    public void onComplete() {
        // ViewPropertyAnimator needs API 12, which is why the method carries the target
        // annotation.
        progressView.animate().scaleX(0).scaleY(0).setDuration(300);
    }

    @Override
    public void onReset() {
        progressView.stop();
        ViewCompat.setAlpha(progressView, 1f);
            // Undoes the zero scale left by onComplete(). Without it, the spinner would stay
            // invisible on the next pull.
            ViewCompat.setScaleX(progressView, 1);
            ViewCompat.setScaleY(progressView, 1);
    }
}

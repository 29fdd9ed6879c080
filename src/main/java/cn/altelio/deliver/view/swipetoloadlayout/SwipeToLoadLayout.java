package cn.altelio.deliver.view.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.altelio.deliver.R;

/**
 * Pull-to-refresh and pull-to-load-more container. Its direct children are found by id: the
 * header swipe_refresh_header, the content swipe_target and the footer swipe_load_more_footer
 * (header and footer are optional). The header sits above the content and the footer below it;
 * a pull moves all three together.
 * <p>
 * setRefreshing(true) and a pull-down past the header's height both move the header in and then
 * call the header's RefreshTrigger and the OnRefreshListener; setRefreshing(false) moves it out
 * again. The footer works the same way with setLoadingMore and the OnLoadMoreListener. The header
 * and footer follow every move through SwipeTrigger when they implement it.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    /** Header or footer moving in; the work starts when it arrives. */
    private static final int STATE_MOVING_IN = 2;
    private static final int STATE_WORKING = 3;
    /** Header or footer moving back out after a finish or a short pull. */
    private static final int STATE_RETURNING = 4;

    /** A finger pull of 2 px moves the content 1 px. */
    private static final float DRAG_RATIO = 0.5f;
    private static final int ANIMATION_DURATION = 200;
    /** Time the trigger gets to show its finish (the Google header shrinks in 300 ms). */
    private static final int COMPLETE_DELAY = 300;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = STATE_IDLE;
    /** The side of the current swipe: 1 for the header (refresh), -1 for the footer (load more). */
    private int sign;
    /** Content offset in px: positive while the header shows, negative while the footer shows. */
    private int offset;
    private ValueAnimator animator;

    private final int touchSlop;
    /** Where the finger went down, then where the drag started. */
    private float downY;

    private final Runnable returnRunnable = () -> animateTo(0, true, true);

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id == R.id.swipe_refresh_header) {
                headerView = child;
            } else if (id == R.id.swipe_target) {
                targetView = child;
            } else if (id == R.id.swipe_load_more_footer) {
                footerView = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        setWorking(1, refreshing);
    }

    public void setLoadingMore(boolean loadingMore) {
        setWorking(-1, loadingMore);
    }

    /**
     * true moves the side's view in and then starts its work; it is ignored while another swipe
     * or work is under way. false ends the side's running work; a false that comes while the view
     * is still moving in is ignored, because the work it would end has not started.
     */
    private void setWorking(int side, boolean on) {
        if (!on) {
            if (state == STATE_WORKING && sign == side) {
                complete();
            }
            return;
        }
        if (state == STATE_RETURNING) {
            finishReturn();
        }
        if (state != STATE_IDLE) {
            return;
        }
        sign = side;
        state = STATE_MOVING_IN;
        if (trigger() != null) {
            trigger().onPrepare();
        }
        animateTo(sign * height(), false, true);
    }

    private void startWork() {
        state = STATE_WORKING;
        if (sign > 0) {
            if (headerView instanceof RefreshTrigger) {
                ((RefreshTrigger) headerView).onRefresh();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            if (footerView instanceof LoadMoreTrigger) {
                ((LoadMoreTrigger) footerView).onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    private void complete() {
        state = STATE_RETURNING;
        if (trigger() != null) {
            trigger().onComplete();
        }
        postDelayed(returnRunnable, COMPLETE_DELAY);
    }

    /** Ends a move-out at once, so a new refresh or load-more can start. */
    private void finishReturn() {
        removeCallbacks(returnRunnable);
        cancelAnimation();
        moveTo(0, true, true);
        reset();
    }

    private void reset() {
        if (trigger() != null) {
            trigger().onReset();
        }
        state = STATE_IDLE;
    }

    /** The header or footer of the current side, or null if the layout has none. */
    private View sideView() {
        return sign > 0 ? headerView : footerView;
    }

    private SwipeTrigger trigger() {
        return sideView() instanceof SwipeTrigger ? (SwipeTrigger) sideView() : null;
    }

    /** How far the current side's view moves in: its height. */
    private int height() {
        return sideView() == null ? 0 : sideView().getMeasuredHeight();
    }

    /** Animates the offset to {@code to}; at the end a move-in starts the work, a move-out resets. */
    private void animateTo(final int to, final boolean isComplete, final boolean automatic) {
        cancelAnimation();
        final ValueAnimator anim = ValueAnimator.ofInt(offset, to);
        anim.setDuration(ANIMATION_DURATION);
        anim.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), isComplete, automatic));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // A cancelled animation was already replaced, so its end action must not run.
                if (animator != anim) {
                    return;
                }
                animator = null;
                moveTo(to, isComplete, automatic);
                if (state == STATE_MOVING_IN) {
                    startWork();
                } else {
                    reset();
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator anim = animator;
            animator = null;
            anim.cancel();
        }
    }

    private void moveTo(int y, boolean isComplete, boolean automatic) {
        offset = y;
        layoutChildren();
        invalidate();
        if (trigger() != null) {
            trigger().onMove(y, isComplete, automatic);
        }
    }

    // ------------------------------------------------------------------ touch (one finger)

    /** Follows the gesture as onTouchEvent does; takes it over from the children once a drag starts. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onTouchEvent(ev) && state == STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_DRAGGING) {
                    tryStartDrag(ev.getY());
                }
                if (state == STATE_DRAGGING) {
                    dragTo(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Starts a drag if the finger went past the slop towards a side that can be pulled. */
    private void tryStartDrag(float y) {
        float dy = y - downY;
        if (state != STATE_IDLE || targetView == null || Math.abs(dy) <= touchSlop) {
            return;
        }
        sign = dy > 0 ? 1 : -1;
        if (sideView() == null || ViewCompat.canScrollVertically(targetView, -sign)) {
            return;
        }
        state = STATE_DRAGGING;
        downY = y;
        if (trigger() != null) {
            trigger().onPrepare();
        }
    }

    /** Follows the finger on the drag's side, up to twice the view's height. */
    private void dragTo(float y) {
        int pull = (int) ((y - downY) * DRAG_RATIO) * sign;
        moveTo(sign * Math.max(0, Math.min(pull, height() * 2)), false, false);
    }

    /** The finger was lifted: start the work if the pull passed the view's height, else move back. */
    private void release() {
        if (trigger() != null) {
            trigger().onRelease();
        }
        int h = height();
        boolean start = h > 0 && offset * sign >= h;
        state = start ? STATE_MOVING_IN : STATE_RETURNING;
        animateTo(start ? sign * h : 0, false, false);
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (targetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) targetView.getLayoutParams();
            targetView.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            measureChildWithMargins(headerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        if (footerView != null) {
            measureChildWithMargins(footerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Work started before the first layout moved in by 0 px; now the view has a height.
        if (state == STATE_WORKING && offset != sign * height()) {
            moveTo(sign * height(), false, true);
        } else {
            layoutChildren();
        }
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (targetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) targetView.getLayoutParams();
            int tl = left + lp.leftMargin;
            int tt = top + lp.topMargin;
            targetView.layout(tl, tt, tl + targetView.getMeasuredWidth(), tt + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) headerView.getLayoutParams();
            int hl = left + lp.leftMargin;
            headerView.layout(hl, top - headerView.getMeasuredHeight(), hl + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) footerView.getLayoutParams();
            int fl = left + lp.leftMargin;
            int ft = getMeasuredHeight() - getPaddingBottom() + offset;
            footerView.layout(fl, ft, fl + footerView.getMeasuredWidth(), ft + footerView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}

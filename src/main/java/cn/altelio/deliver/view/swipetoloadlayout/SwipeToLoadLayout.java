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
    private static final int STATE_DRAG_REFRESH = 1;
    /** Header moving in; the listener is called when it arrives. */
    private static final int STATE_REFRESH_IN = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_DRAG_LOAD_MORE = 4;
    private static final int STATE_LOAD_MORE_IN = 5;
    private static final int STATE_LOADING_MORE = 6;
    /** Header or footer moving back out after a finish or a short pull. */
    private static final int STATE_RETURNING = 7;

    /** A finger pull of 2 px moves the content 1 px. */
    private static final float DRAG_RATIO = 0.5f;
    private static final int ANIMATION_DURATION = 200;
    /** Time the trigger gets to show its finish (the Google header shrinks in 300 ms). */
    private static final int COMPLETE_DELAY = 300;

    private View headerView;
    private View targetView;
    private View footerView;
    /** The header or footer that the current swipe moves, or null. */
    private View activeView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = STATE_IDLE;
    /** Content offset in px: positive while the header shows, negative while the footer shows. */
    private int offset;
    private ValueAnimator animator;

    private final int touchSlop;
    private int activePointerId = -1;
    private float downY;
    private float dragStartY;
    private boolean dragging;

    private final Runnable returnRunnable = new Runnable() {
        @Override
        public void run() {
            animateTo(0, true, true, new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            });
        }
    };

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

    /**
     * true moves the header in and then fires the refresh; it is ignored while another swipe,
     * refresh or load-more is under way. false ends a running refresh. A false that comes while
     * the header is still moving in is ignored, because the refresh it would end has not started.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (state == STATE_RETURNING) {
                finishReturn();
            }
            if (state != STATE_IDLE) {
                return;
            }
            state = STATE_REFRESH_IN;
            activeView = headerView;
            triggerPrepare();
            animateTo(refreshOffset(), false, true, new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        } else if (state == STATE_REFRESHING) {
            complete();
        }
    }

    /**
     * true moves the footer in and then fires the load-more; false ends a running load-more. Same
     * rules as setRefreshing.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (state == STATE_RETURNING) {
                finishReturn();
            }
            if (state != STATE_IDLE) {
                return;
            }
            state = STATE_LOAD_MORE_IN;
            activeView = footerView;
            triggerPrepare();
            animateTo(-loadMoreOffset(), false, true, new Runnable() {
                @Override
                public void run() {
                    startLoadMore();
                }
            });
        } else if (state == STATE_LOADING_MORE) {
            complete();
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        if (headerView instanceof RefreshTrigger) {
            ((RefreshTrigger) headerView).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING_MORE;
        if (footerView instanceof LoadMoreTrigger) {
            ((LoadMoreTrigger) footerView).onLoadMore();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void complete() {
        state = STATE_RETURNING;
        if (activeView instanceof SwipeTrigger) {
            ((SwipeTrigger) activeView).onComplete();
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
        if (activeView instanceof SwipeTrigger) {
            ((SwipeTrigger) activeView).onReset();
        }
        activeView = null;
        state = STATE_IDLE;
    }

    private void triggerPrepare() {
        if (activeView instanceof SwipeTrigger) {
            ((SwipeTrigger) activeView).onPrepare();
        }
    }

    private int refreshOffset() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    private int loadMoreOffset() {
        return footerView == null ? 0 : footerView.getMeasuredHeight();
    }

    private void animateTo(final int to, final boolean isComplete, final boolean automatic, final Runnable end) {
        cancelAnimation();
        final ValueAnimator anim = ValueAnimator.ofInt(offset, to);
        anim.setDuration(ANIMATION_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (animator == anim) {
                    moveTo((Integer) a.getAnimatedValue(), isComplete, automatic);
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // A cancelled animation was already replaced, so its end action must not run.
                if (animator != anim) {
                    return;
                }
                animator = null;
                moveTo(to, isComplete, automatic);
                if (end != null) {
                    end.run();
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
        if (activeView instanceof SwipeTrigger) {
            ((SwipeTrigger) activeView).onMove(y, isComplete, automatic);
        }
    }

    // ------------------------------------------------------------------ touch

    private boolean canStartRefresh(float dy) {
        return dy > touchSlop && headerView != null && !ViewCompat.canScrollVertically(targetView, -1);
    }

    private boolean canStartLoadMore(float dy) {
        return dy < -touchSlop && footerView != null && !ViewCompat.canScrollVertically(targetView, 1);
    }

    /** Starts a finger drag if the move went far enough towards a side that can be pulled. */
    private void tryStartDrag(float y) {
        if (state != STATE_IDLE || targetView == null) {
            return;
        }
        float dy = y - downY;
        if (canStartRefresh(dy)) {
            state = STATE_DRAG_REFRESH;
            activeView = headerView;
        } else if (canStartLoadMore(dy)) {
            state = STATE_DRAG_LOAD_MORE;
            activeView = footerView;
        } else {
            return;
        }
        dragging = true;
        dragStartY = y;
        triggerPrepare();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index >= 0 && !dragging) {
                    tryStartDrag(ev.getY(index));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return true;
                }
                float y = ev.getY(index);
                if (!dragging) {
                    tryStartDrag(y);
                }
                if (dragging) {
                    dragTo(y);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                activePointerId = ev.getPointerId(index);
                // Re-based so the content stays where it is under the new finger.
                dragStartY = ev.getY(index) - offset / DRAG_RATIO;
                downY = ev.getY(index);
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == activePointerId) {
            int newIndex = index == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            dragStartY = ev.getY(newIndex) - offset / DRAG_RATIO;
            downY = ev.getY(newIndex);
        }
    }

    private void dragTo(float y) {
        int target = (int) ((y - dragStartY) * DRAG_RATIO);
        if (state == STATE_DRAG_REFRESH) {
            target = Math.max(0, Math.min(target, refreshOffset() * 2));
        } else {
            target = Math.min(0, Math.max(target, -loadMoreOffset() * 2));
        }
        moveTo(target, false, false);
    }

    /** The finger was lifted: start the work if the pull passed the trigger's height, else move back. */
    private void release() {
        if (activeView instanceof SwipeTrigger) {
            ((SwipeTrigger) activeView).onRelease();
        }
        Runnable back = new Runnable() {
            @Override
            public void run() {
                reset();
            }
        };
        if (state == STATE_DRAG_REFRESH) {
            int trigger = refreshOffset();
            if (trigger > 0 && offset >= trigger) {
                state = STATE_REFRESH_IN;
                animateTo(trigger, false, false, new Runnable() {
                    @Override
                    public void run() {
                        startRefresh();
                    }
                });
                return;
            }
        } else if (state == STATE_DRAG_LOAD_MORE) {
            int trigger = loadMoreOffset();
            if (trigger > 0 && -offset >= trigger) {
                state = STATE_LOAD_MORE_IN;
                animateTo(-trigger, false, false, new Runnable() {
                    @Override
                    public void run() {
                        startLoadMore();
                    }
                });
                return;
            }
        }
        state = STATE_RETURNING;
        animateTo(0, false, false, back);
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
        // A refresh started before the first layout moved in by 0 px; now the header has a height.
        if (animator == null && state == STATE_REFRESHING && offset != refreshOffset()) {
            moveTo(refreshOffset(), false, true);
            return;
        }
        if (animator == null && state == STATE_LOADING_MORE && offset != -loadMoreOffset()) {
            moveTo(-loadMoreOffset(), false, true);
            return;
        }
        layoutChildren();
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

package cn.altelio.deliver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Material-style circular spinner on a white disc, used by the Google refresh header and
 * load-more footer. Until start() it shows a still arc from setStartEndTrim, turned by
 * setProgressRotation; after start() the arc grows, shrinks and turns, taking the next colour of
 * the scheme on each cycle, until stop().
 */
public class GoogleCircleProgressView extends View {

    private static final int DEFAULT_SIZE_DP = 40;
    private static final float STROKE_DP = 2.5f;
    /** One grow-and-shrink cycle of the running arc. */
    private static final long CYCLE_MS = 1332;
    private static final float MIN_SWEEP = 0.03f;
    private static final float MAX_SWEEP = 0.8f;
    /** Extra turn of the whole arc per cycle, as a fraction of a circle. */
    private static final float CYCLE_ROTATION = 0.4f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float density;

    private int[] colors = {Color.BLACK};
    private float startTrim;
    private float endTrim;
    private float rotation;
    private boolean running;
    private long startTime;

    public GoogleCircleProgressView(Context context) {
        this(context, null);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setStrokeWidth(STROKE_DP * density);
        discPaint.setStyle(Paint.Style.FILL);
        discPaint.setColor(Color.WHITE);
    }

    /**
     * Colour resources the arc cycles through, first one first.
     */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds == null || colorResIds.length == 0) {
            return;
        }
        int[] resolved = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            resolved[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        colors = resolved;
        invalidate();
    }

    /**
     * The still arc runs from startAngle to endAngle, both fractions of a full circle from the
     * top (0 to 0.75 draws three quarters).
     */
    public void setStartEndTrim(float startAngle, float endAngle) {
        startTrim = startAngle;
        endTrim = endAngle;
        invalidate();
    }

    /**
     * Turns the still arc by the given fraction of a full circle.
     */
    public void setProgressRotation(float rotation) {
        this.rotation = rotation;
        invalidate();
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Stops the animation and clears the arc and its rotation.
     */
    public void stop() {
        running = false;
        rotation = 0;
        startTrim = 0;
        endTrim = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, size / 2f, discPaint);

        float ringRadius = size / 2f - size / 4f;
        arcBounds.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);

        float tail;
        float head;
        float turn;
        int color;
        if (running) {
            float cycles = (AnimationUtils.currentAnimationTimeMillis() - startTime) / (float) CYCLE_MS;
            int cycle = (int) cycles;
            float fraction = cycles - cycle;
            // Each cycle ends where the next starts, so the arc never jumps.
            float base = cycle * (MAX_SWEEP - MIN_SWEEP);
            if (fraction < 0.5f) {
                tail = base;
                head = base + MIN_SWEEP + (MAX_SWEEP - MIN_SWEEP) * ease(fraction * 2);
            } else {
                tail = base + (MAX_SWEEP - MIN_SWEEP) * ease((fraction - 0.5f) * 2);
                head = base + MAX_SWEEP;
            }
            turn = cycles * CYCLE_ROTATION;
            color = colors[cycle % colors.length];
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            tail = startTrim;
            head = endTrim;
            turn = rotation;
            color = colors[0];
        }
        float sweep = (head - tail) * 360f;
        if (sweep == 0) {
            return;
        }
        arcPaint.setColor(color);
        canvas.drawArc(arcBounds, (tail + turn) * 360f - 90f, sweep, false, arcPaint);
    }

    /** Accelerate-decelerate curve on 0..1. */
    private static float ease(float t) {
        return (float) (Math.cos((t + 1) * Math.PI) / 2.0) + 0.5f;
    }
}

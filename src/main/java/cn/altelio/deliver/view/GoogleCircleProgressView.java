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
 * Circular spinner on a white disc, used by the Google refresh header and load-more footer. It
 * draws the arc from setStartEndTrim, turned by setProgressRotation, in the first colour of the
 * scheme; from start() until stop() that arc also turns round once a second.
 */
public class GoogleCircleProgressView extends View {

    private static final int DEFAULT_SIZE_DP = 40;
    private static final float STROKE_DP = 2.5f;
    /** One full turn of the running arc. */
    private static final float TURN_MS = 1000f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float density;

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
        discPaint.setColor(Color.WHITE);
    }

    /** The arc takes the first of these colour resources. */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            arcPaint.setColor(ContextCompat.getColor(getContext(), colorResIds[0]));
            invalidate();
        }
    }

    /**
     * The arc runs from startAngle to endAngle, both fractions of a full circle from the top (0 to
     * 0.75 draws three quarters).
     */
    public void setStartEndTrim(float startAngle, float endAngle) {
        startTrim = startAngle;
        endTrim = endAngle;
        invalidate();
    }

    /** Turns the arc by the given fraction of a full circle. */
    public void setProgressRotation(float rotation) {
        this.rotation = rotation;
        invalidate();
    }

    public void start() {
        if (!running) {
            running = true;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            invalidate();
        }
    }

    /** Stops the turning and clears the arc and its rotation. */
    public void stop() {
        running = false;
        rotation = 0;
        startTrim = 0;
        endTrim = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, size / 2f, discPaint);
        float ringRadius = size / 4f;
        arcBounds.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);

        float turn = rotation;
        if (running) {
            turn += (AnimationUtils.currentAnimationTimeMillis() - startTime) / TURN_MS;
            // The next frame is asked for only while the view is drawn, so a hidden spinner costs nothing.
            ViewCompat.postInvalidateOnAnimation(this);
        }
        if (endTrim != startTrim) {
            canvas.drawArc(arcBounds, (startTrim + turn) * 360f - 90f, (endTrim - startTrim) * 360f, false, arcPaint);
        }
    }
}

/*
 * Draws a filled dot, red until setCircleColor changes it, sized from a radius given in dp.
 * setCircleRadius stores the radius in px and requests a new layout so that onMeasure can size the
 * view to the diameter plus padding. onDraw then centres the dot in the padded area.
 */
package cn.altelio.deliver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled dot, e.g. the badge of the bottom tab. The radius is in dp; a wrap_content size is the
 * dot's diameter.
 */
public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radiusPx;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
    }

    public void setCircleRadius(float radiusDp) {
        // Converts dp to px: a radius of 4 dp at density 2 gives 8 px.
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        // The measured size depends on the radius, so invalidate alone would not resize the view.
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounding up keeps the edge unclipped: a radius of 3.3 px gives a diameter of 6.6,
        // measured as 7.
        int diameter = (int) Math.ceil(radiusPx * 2);
        setMeasuredDimension(resolveSize(diameter + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(diameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Shrinks the dot to fit a smaller view: a 10 px radius in a 12x16 area draws with radius
        // 6.
        float r = Math.min(radiusPx, Math.min(w, h) / 2f);
        // A radius never set, or no room left after padding, draws nothing.
        if (r <= 0) {
            return;
        }
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, r, paint);
    }
}

package cn.altelio.deliver.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button with rounded corners. A plain colour background from the layout is redrawn as a rounded
 * rectangle of that colour; setStroke_color adds a 1dp outline in the given colour.
 */
public class RadiusButton extends AppCompatButton {

    private static final float RADIUS_DP = 4f;
    private static final float STROKE_DP = 1f;

    private int fillColor = Color.TRANSPARENT;

    public RadiusButton(Context context) {
        super(context);
        init();
    }

    public RadiusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            fillColor = ((ColorDrawable) background).getColor();
            setBackgroundDrawable(roundRect(null));
        }
    }

    /**
     * Outlines the button in the given colour, keeping its fill colour.
     */
    public void setStroke_color(int color) {
        setBackgroundDrawable(roundRect(color));
        invalidate();
    }

    private GradientDrawable roundRect(Integer strokeColor) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(RADIUS_DP * density);
        drawable.setColor(fillColor);
        if (strokeColor != null) {
            drawable.setStroke(Math.max(1, (int) (STROKE_DP * density + 0.5f)), strokeColor);
        }
        return drawable;
    }
}

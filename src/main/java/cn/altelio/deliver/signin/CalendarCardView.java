/*
 * Draws one month as a grid with seven columns. onDraw finds the weekday of the 1st to place the
 * day numbers, marks days from signDates and today, and sizes the cells from the view's measured
 * size. setNewMounth and setSignDateList swap the data and redraw. Touches go to a GestureDetector
 * whose listener reads minFlingDistance and callback from this view. The model starts as the
 * current month, and a null model draws nothing at all, not even the weekday row.
 */
package cn.altelio.deliver.signin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month grid of the sign-in calendar: a row of weekday names (Sunday first), then up to six
 * week rows. Signed days get a filled circle, today a ring. A horizontal fling is reported to the
 * SignCalendarCallback.
 */
public class CalendarCardView extends View {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /** Weekday row + six week rows. */
    private static final int ROWS = 7;
    private static final int COLUMNS = 7;

    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_DAY = 0xFF333333;
    private static final int COLOR_SIGNED = 0xFFFF7E00;

    SignCalendarCallback callback;
    /**
     * Horizontal drags shorter than this are ignored by CalendarFlingListener; 50dp is 100 px at
     * density 2.
     */
    final float minFlingDistance;

    private CalendarModel model;
    /**
     * setSignDateList replaces the contents of this list; a null list leaves it empty.
     */
    private final List<String> signDates = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarCardView(Context context) {
        this(context, null);
    }

    public CalendarCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        minFlingDistance = 50 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the day numbers follow the user's font-size setting.
        textPaint.setTextSize(15 * scaledDensity);
        signedPaint.setColor(COLOR_SIGNED);
        signedPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(COLOR_SIGNED);
        todayPaint.setStyle(Paint.Style.STROKE);
        todayPaint.setStrokeWidth(1.5f * density);
        gestureDetector = new GestureDetector(context, new CalendarFlingListener(this));
        model = new CalendarModel();
    }

    /** Shows the month of the model. */
    public void setNewMounth(CalendarModel model) {
        this.model = model;
        invalidate();
    }

    /** Signed days as "yyyy-MM-dd" (a time after the date is ignored); other months are skipped. */
    public void setSignDateList(List<String> dates) {
        signDates.clear();
        if (dates != null) {
            signDates.addAll(dates);
        }
        invalidate();
    }

    public void setOnCellClickListener(SignCalendarCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Square cells unless the layout fixes the height.
        int height = resolveSize(width / COLUMNS * ROWS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null) {
            return;
        }
        float cellWidth = getWidth() / (float) COLUMNS;
        float rowHeight = getHeight() / (float) ROWS;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the text is centred on the given y; ascent is negative, so the
        // offset is positive.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        // 0.38 of the smaller cell side keeps neighbouring circles apart.
        float radius = Math.min(cellWidth, rowHeight) * 0.38f;

        textPaint.setColor(COLOR_WEEK);
        for (int col = 0; col < COLUMNS; col++) {
            canvas.drawText(WEEK_NAMES[col], col * cellWidth + cellWidth / 2, rowHeight / 2 + textOffset, textPaint);
        }

        Calendar first = Calendar.getInstance();
        // clear() drops the time fields; Calendar months are 0-based, hence month - 1.
        first.clear();
        first.set(model.year, model.month - 1, 1);
        // Sunday is 1 in DAY_OF_WEEK, so this gives 0 for Sunday to 6 for Saturday, matching
        // WEEK_NAMES.
        int firstColumn = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = CalendarUtils.getDaysInMonth(model.year, model.month);
        Set<Integer> signedDays = signedDaysOfMonth();
        Calendar now = Calendar.getInstance();
        // -1 when another month is shown, so no day gets the ring.
        int today = now.get(Calendar.YEAR) == model.year && now.get(Calendar.MONTH) + 1 == model.month
                ? now.get(Calendar.DAY_OF_MONTH) : -1;

        for (int day = 1; day <= days; day++) {
            // Example: the 1st falls on a Wednesday (firstColumn 3), so day 10 has index 12,
            // column 12 % 7 = 5, and week row 12 / 7 = 1. The +1 below skips the weekday row, so
            // it is drawn in row 2. The largest index, 6 + 30 = 36, still lands in row 6.
            int index = firstColumn + day - 1;
            float cx = (index % COLUMNS) * cellWidth + cellWidth / 2;
            float cy = (index / COLUMNS + 1) * rowHeight + rowHeight / 2;
            // A signed day is filled and never gets the today ring; its number turns white to
            // stand out on the fill.
            if (signedDays.contains(day)) {
                canvas.drawCircle(cx, cy, radius, signedPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                if (day == today) {
                    canvas.drawCircle(cx, cy, radius, todayPaint);
                }
                textPaint.setColor(COLOR_DAY);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener's onDown returns true, so the view keeps getting the rest of each gesture;
        // super handles what the detector does not consume.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Days of the shown month found in the signed dates. */
    private Set<Integer> signedDaysOfMonth() {
        // A set, so a day listed twice is counted once.
        Set<Integer> days = new HashSet<>();
        for (String date : signDates) {
            if (date == null) {
                continue;
            }
            // Splits on '-' or whitespace, so "yyyy-MM-dd HH:mm" gives four parts and only the
            // first three are read; trimming first keeps a leading space from making an empty
            // first part.
            String[] parts = date.trim().split("[-\\s]");
            if (parts.length < 3) {
                continue;
            }
            // parseInt accepts leading zeros ("03" is 3); an entry with non-numeric parts is
            // skipped.
            try {
                if (Integer.parseInt(parts[0]) == model.year && Integer.parseInt(parts[1]) == model.month) {
                    days.add(Integer.parseInt(parts[2]));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return days;
    }
}

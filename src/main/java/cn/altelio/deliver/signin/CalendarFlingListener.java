package cn.altelio.deliver.signin;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * CalendarCardView - turns a horizontal fling into onMonthSwiped(right ? true : false).
 */
class CalendarFlingListener extends GestureDetector.SimpleOnGestureListener {
    final CalendarCardView view;

    CalendarFlingListener(CalendarCardView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Must be true, or the detector never sees the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (Math.abs(dx) <= Math.abs(dy) || Math.abs(dx) < view.minFlingDistance) {
            return false;
        }
        if (view.callback != null) {
            view.callback.onMonthSwiped(dx > 0);
        }
        return true;
    }
}

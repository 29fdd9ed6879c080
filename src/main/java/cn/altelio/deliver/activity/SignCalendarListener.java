package cn.altelio.deliver.activity;

import cn.altelio.deliver.signin.CalendarModel;
import cn.altelio.deliver.signin.SignCalendarCallback;

/**
 * SignCalenderActivity - SignCalendarCallback listeners
 */
class SignCalendarListener implements SignCalendarCallback {
    final SignCalenderActivity activity;

    SignCalendarListener(SignCalenderActivity activity) {
        this.activity = activity;
    }

    /**
     * Add, remove and count changes are ignored. Only month swipes act.
     */
    @Override
    public void onSignAdded(CalendarModel calendar) {
    }

    @Override
    public void onSignRemoved(CalendarModel calendarModel) {
    }

    @Override
    public void onSignCountChanged(int count) {
    }

    @Override
    public void onMonthSwiped(boolean previous) {
        // True calls showPreviousMonth and false calls showNextMonth, so every change reaches the
        // activity.
        if (previous) {
            activity.showPreviousMonth();
        } else {
            activity.showNextMonth();
        }
    }
}

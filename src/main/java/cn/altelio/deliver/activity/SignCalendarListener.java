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
     * Add, remove and count changes are ignored. Only loading-state changes act.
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
    public void onLoadingStateChanged(boolean loading) {
        // True calls showPreviousMonth and false calls showNextMonth, so every change reaches the
        // activity.
        if (loading) {
            activity.showPreviousMonth();
        } else {
            activity.showNextMonth();
        }
    }
}

/*
 * On click, replaces the activity's calendarModel with a new CalendarModel before calling
 * loadSignData, so the reload sees the new model.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.signin.CalendarModel;

/**
 * SignCalenderActivity - 重置日历并重新加载签到数据
 */
class SignCalendarAddClickListener implements View.OnClickListener {
    final SignCalenderActivity activity;

    SignCalendarAddClickListener(SignCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calendarModel = new CalendarModel();
        activity.loadSignData();
    }
}

/*
 * Closes the sign-in calendar screen by calling finish on the activity each time the attached view
 * is clicked.
 */
package cn.altelio.deliver.activity;

import android.view.View;

/**
 * SignCalenderActivity - 关闭页面监听
 */
class SignCalendarCloseListener implements View.OnClickListener {
    final SignCalenderActivity activity;

    SignCalendarCloseListener(SignCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

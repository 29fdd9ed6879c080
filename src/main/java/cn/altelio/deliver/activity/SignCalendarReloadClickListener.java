/*
 * Moves the sign-in calendar forward by calling the activity's showNextMonth on each click; it has
 * no other effect.
 */
package cn.altelio.deliver.activity;

import android.view.View;

/**
 * SignCalenderActivity - 点击监听，调用 showNextMonth
 */
class SignCalendarReloadClickListener implements View.OnClickListener {
    final SignCalenderActivity activity;

    SignCalendarReloadClickListener(SignCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNextMonth();
    }
}

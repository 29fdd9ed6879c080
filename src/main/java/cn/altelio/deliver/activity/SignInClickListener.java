/*
 * Moves the sign-in calendar back by calling the activity's showPreviousMonth on each click; it
 * does nothing else.
 */
package cn.altelio.deliver.activity;

import android.view.View;

/**
 * SignCalenderActivity - 点击监听，调用 showPreviousMonth
 */
class SignInClickListener implements View.OnClickListener {
    final SignCalenderActivity activity;

    SignInClickListener(SignCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPreviousMonth();
    }
}

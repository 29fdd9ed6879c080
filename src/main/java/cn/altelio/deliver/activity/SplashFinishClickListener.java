/*
 * Finishes the splash screen activity each time the attached view is clicked, with no other state
 * change.
 */
package cn.altelio.deliver.activity;

import android.view.View;

/**
 * SplashScreenActivity - 结束页面监听
 */
class SplashFinishClickListener implements View.OnClickListener {
    final SplashScreenActivity activity;

    SplashFinishClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

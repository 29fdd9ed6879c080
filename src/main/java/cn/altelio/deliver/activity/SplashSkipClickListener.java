/*
 * Calls the splash activity's checkLoginAndRoute as soon as the attached view is clicked; the
 * click does nothing else.
 */
package cn.altelio.deliver.activity;

import android.view.View;

/**
 * SplashScreenActivity - 点击后停止倒计时
 */
class SplashSkipClickListener implements View.OnClickListener {
    final SplashScreenActivity activity;

    SplashSkipClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkLoginAndRoute();
    }
}

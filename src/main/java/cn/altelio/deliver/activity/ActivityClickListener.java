/*
 * Adapts a BaseActivity into a plain click listener that hands every clicked view to
 * onAlertConfirm; the private constructor leaves create as the only entry point.
 */
package cn.altelio.deliver.activity;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    private final BaseActivity baseActivity;

    private ActivityClickListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        baseActivity.onAlertConfirm(view);
    }

    public static View.OnClickListener create(BaseActivity baseActivity) {
        return new ActivityClickListener(baseActivity);
    }
}

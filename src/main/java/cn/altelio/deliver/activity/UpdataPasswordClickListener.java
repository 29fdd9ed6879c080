/*
 * Click listener built by the Butter Knife view binder. DebouncingOnClickListener drops rapid
 * repeat clicks and passes each accepted click's view to the activity's updataPassword, so a
 * double tap sends one request.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * UpdataPasswordActivity$$ViewBinder - DebouncingOnClickListener
 */
class UpdataPasswordClickListener extends DebouncingOnClickListener {
    final UpdataPasswordActivity$$ViewBinder binder;
    final UpdataPasswordActivity activity;

    UpdataPasswordClickListener(UpdataPasswordActivity$$ViewBinder binder, UpdataPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.updataPassword(v);
    }
}

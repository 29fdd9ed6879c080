/*
 * Counts down and, when time runs out, closes the given AutoDismissDialog; tick events do nothing.
 */
package cn.altelio.deliver.view;

import android.os.CountDownTimer;

class AutoDismissTimer extends CountDownTimer {
    final AutoDismissDialog dialog;

    public AutoDismissTimer(AutoDismissDialog autoDismissDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.dialog = autoDismissDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Skips dismiss when the dialog was already closed before the countdown ended.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }
}

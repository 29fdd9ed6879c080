/*
 * When the dialog it listens to is dismissed, calls c(), a() and e() on the activity's
 * mQRCodeView, in that order.
 */
package cn.altelio.deliver.activity;

import android.content.DialogInterface;

class ScanDismissListener implements DialogInterface.OnDismissListener {
    final ScanerActivity activity;

    ScanDismissListener(ScanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.mQRCodeView.c();
        activity.mQRCodeView.a();
        activity.mQRCodeView.e();
    }
}

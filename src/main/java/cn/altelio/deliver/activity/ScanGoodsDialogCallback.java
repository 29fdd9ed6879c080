/*
 * Handles the OK button of a ScanGoodsListDialog: it submits the activity's scanResults, then
 * dismisses the dialog given to the constructor rather than the one passed to onOkClick.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.DialogDismissCallback;
import cn.altelio.deliver.view.ScanGoodsListDialog;

class ScanGoodsDialogCallback implements DialogDismissCallback {
    final ScanerActivity activity;
    final ScanGoodsListDialog dialog;

    ScanGoodsDialogCallback(ScanerActivity activity, ScanGoodsListDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOkClick(ScanGoodsListDialog dialog) {
        activity.submitScanResults(activity.scanResults);
        this.dialog.dismiss();
    }
}

/*
 * Confirm callback for a ScanGoodsListDialog: pressing OK shows a fixed success toast and
 * dismisses the dialog that was captured when this listener was built.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.view.DialogDismissCallback;
import cn.altelio.deliver.view.ScanGoodsListDialog;

class MainScanDialogListener implements DialogDismissCallback {
  final MainActivity activity;

  final ScanGoodsListDialog dialog;

  MainScanDialogListener(MainActivity activity, ScanGoodsListDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onOkClick(ScanGoodsListDialog scanGoodsListDialog) {
    ToastUtils2.show("添加成功2");
    dialog.dismiss();
  }
}

package cn.altelio.deliver.view;

/**
 * Told when the OK button of a ScanGoodsListDialog is tapped. The dialog stays open; the callback
 * decides whether to dismiss it.
 */
public interface DialogDismissCallback {
    void onOkClick(ScanGoodsListDialog dialog);
}

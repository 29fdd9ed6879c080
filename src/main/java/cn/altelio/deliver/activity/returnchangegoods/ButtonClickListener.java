package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

/**
 * Needs no fragment because dismissDialog is static and takes only the dialog and view.
 */
final class ButtonClickListener implements View.OnClickListener {
  private final ConfirmDialog dialog;

  private ButtonClickListener(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    ReturnChangeGoodsFragment.dismissDialog(dialog, view);
  }

  public static View.OnClickListener create(ConfirmDialog dialog) {
    return new ButtonClickListener(dialog);
  }
}

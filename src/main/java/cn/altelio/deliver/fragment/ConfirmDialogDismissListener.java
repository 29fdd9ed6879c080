/*
 * Click listener whose only effect is dismissing the confirm dialog it was built with; it sends no
 * request and changes no fragment state.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

class ConfirmDialogDismissListener implements View.OnClickListener {
  final OnDeliveryFragment fragment;
  final ConfirmDialog dialog;

  ConfirmDialogDismissListener(OnDeliveryFragment fragment, ConfirmDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
  }
}

/*
 * Click listener for a confirm dialog's button that calls the fragment's onConfirmDeliver with
 * both that dialog and the clicked view, so the fragment can act on the exact dialog it built.
 * Instances come only from create, because the constructor is private.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class FragmentButtonClickListener implements View.OnClickListener {
  private final ConfirmDialog dialog;

  private final ReturnChangeGoodsFragment target;

  private FragmentButtonClickListener(ReturnChangeGoodsFragment target, ConfirmDialog dialog) {
    this.target = target;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    target.onConfirmDeliver(dialog, view);
  }

  public static View.OnClickListener create(ReturnChangeGoodsFragment target, ConfirmDialog dialog) {
    return new FragmentButtonClickListener(target, dialog);
  }
}

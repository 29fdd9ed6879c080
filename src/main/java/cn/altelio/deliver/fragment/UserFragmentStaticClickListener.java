/*
 * Click listener holding only a ConfirmDialog; a click calls the static UserFragment.dismissDialog
 * with that dialog and the view, so no fragment reference is kept.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class UserFragmentStaticClickListener implements View.OnClickListener {
  private final ConfirmDialog dialog;

  private UserFragmentStaticClickListener(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    UserFragment.dismissDialog(dialog, view);
  }

  public static View.OnClickListener create(ConfirmDialog dialog) {
    return new UserFragmentStaticClickListener(dialog);
  }
}

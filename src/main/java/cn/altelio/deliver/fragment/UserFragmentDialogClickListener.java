/*
 * Click listener that pairs the fragment with one ConfirmDialog; a click calls onExitConfirm with
 * that dialog and the clicked view. The private constructor makes create the only way to build it.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class UserFragmentDialogClickListener implements View.OnClickListener {
  private final UserFragment fragment;
  private final ConfirmDialog dialog;

  private UserFragmentDialogClickListener(UserFragment fragment, ConfirmDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    fragment.onExitConfirm(dialog, view);
  }

  public static View.OnClickListener create(UserFragment fragment, ConfirmDialog dialog) {
    return new UserFragmentDialogClickListener(fragment, dialog);
  }
}

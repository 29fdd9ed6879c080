/*
 * View click listener, built only through create, that passes its ConfirmDialog and the clicked
 * view to UserFragment2.onLogoutConfirm. The handler can therefore act on the dialog that was
 * captured when the listener was made.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class UserFragment2ClickListener implements View.OnClickListener {
  private final UserFragment2 fragment;

  private final ConfirmDialog target;

  private UserFragment2ClickListener(UserFragment2 fragment, ConfirmDialog target) {
    this.fragment = fragment;
    this.target = target;
  }

  public static View.OnClickListener create(UserFragment2 fragment, ConfirmDialog target) {
    return new UserFragment2ClickListener(fragment, target);
  }

  @Override
  public void onClick(View view) {
    fragment.onLogoutConfirm(target, view);
  }
}

/*
 * Click listener holding only a ConfirmDialog. On click it calls the static
 * UserFragment2.dismissDialog with that dialog and the view, so no fragment reference is kept.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class UserFragment2StaticClickListener implements View.OnClickListener {
  private final ConfirmDialog target;

  private UserFragment2StaticClickListener(ConfirmDialog target) {
    this.target = target;
  }

  public static View.OnClickListener create(ConfirmDialog target) {
    return new UserFragment2StaticClickListener(target);
  }

  @Override
  public void onClick(View view) {
    UserFragment2.dismissDialog(target, view);
  }
}

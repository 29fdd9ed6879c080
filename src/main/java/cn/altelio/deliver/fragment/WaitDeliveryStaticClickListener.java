/*
 * Click listener that keeps only a ConfirmDialog. On click it calls the static
 * WaitDeliveryFragment.dismissDialog with that dialog and the view, without holding the fragment.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class WaitDeliveryStaticClickListener implements View.OnClickListener {
  private final ConfirmDialog target;

  private WaitDeliveryStaticClickListener(ConfirmDialog target) {
    this.target = target;
  }

  public static View.OnClickListener create(ConfirmDialog target) {
    return new WaitDeliveryStaticClickListener(target);
  }

  @Override
  public void onClick(View view) {
    WaitDeliveryFragment.dismissDialog(target, view);
  }
}

/*
 * Click listener, built through create, that hands its ConfirmDialog and the clicked view to
 * WaitDeliveryFragment.confirmDelivery. The click is tied to the dialog captured when the listener
 * was created.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ConfirmDialog;

final class WaitDeliveryClickListener implements View.OnClickListener {
  private final WaitDeliveryFragment fragment;

  private final ConfirmDialog target;

  private WaitDeliveryClickListener(WaitDeliveryFragment fragment, ConfirmDialog target) {
    this.fragment = fragment;
    this.target = target;
  }

  public static View.OnClickListener create(WaitDeliveryFragment fragment, ConfirmDialog target) {
    return new WaitDeliveryClickListener(fragment, target);
  }

  @Override
  public void onClick(View view) {
    fragment.confirmDelivery(target, view);
  }
}

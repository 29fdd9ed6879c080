/*
 * Sends a plain click on to the fragment's onAlertConfirmClick with the clicked view. The
 * constructor is private, so create is the only way to build one.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

final class FragmentClickForwarder implements View.OnClickListener {
  private final ReturnChangeGoodsFragment target;

  private FragmentClickForwarder(ReturnChangeGoodsFragment target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.onAlertConfirmClick(view);
  }

  public static View.OnClickListener create(ReturnChangeGoodsFragment target) {
    return new FragmentClickForwarder(target);
  }
}

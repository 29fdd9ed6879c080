/*
 * Debounced click listener that calls ReturnChangeGoodsFragment.signPackage with the clicked view
 * for each click it accepts. DebouncingOnClickListener ignores repeats that come too quickly.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignPackageClickListener extends DebouncingOnClickListener {
  final ReturnChangeGoodsFragment$$ViewBinder receiver;

  final ReturnChangeGoodsFragment target;

  SignPackageClickListener(ReturnChangeGoodsFragment$$ViewBinder receiver, ReturnChangeGoodsFragment target) {
    this.receiver = receiver;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.signPackage(view);
  }
}

/*
 * Debounced click listener that forwards each accepted click to
 * ReturnChangeGoodsFragment.normalSignPackage with the clicked view. Rapid repeat clicks are
 * filtered out by DebouncingOnClickListener.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NormalSignClickListener extends DebouncingOnClickListener {
  final ReturnChangeGoodsFragment$$ViewBinder receiver;

  final ReturnChangeGoodsFragment target;

  NormalSignClickListener(ReturnChangeGoodsFragment$$ViewBinder receiver, ReturnChangeGoodsFragment target) {
    this.receiver = receiver;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.normalSignPackage(view);
  }
}

/*
 * Debounced click listener that forwards each click it accepts to
 * ReturnChangeGoodsFragment.normalRetentionPackage, passing the clicked view.
 * DebouncingOnClickListener filters out clicks that repeat too quickly.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NormalRetentionClickListener extends DebouncingOnClickListener {
  final ReturnChangeGoodsFragment$$ViewBinder receiver;

  final ReturnChangeGoodsFragment target;

  NormalRetentionClickListener(ReturnChangeGoodsFragment$$ViewBinder receiver, ReturnChangeGoodsFragment target) {
    this.receiver = receiver;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.normalRetentionPackage(view);
  }
}

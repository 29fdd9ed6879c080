/*
 * Debounced click listener whose doClick calls ReturnChangeGoodsFragment.normalfailPackage with
 * the clicked view. Clicks repeated too quickly are dropped by DebouncingOnClickListener before
 * they get here.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NormalFailClickListener extends DebouncingOnClickListener {
  final ReturnChangeGoodsFragment$$ViewBinder receiver;

  final ReturnChangeGoodsFragment target;

  NormalFailClickListener(ReturnChangeGoodsFragment$$ViewBinder receiver, ReturnChangeGoodsFragment target) {
    this.receiver = receiver;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.normalfailPackage(view);
  }
}

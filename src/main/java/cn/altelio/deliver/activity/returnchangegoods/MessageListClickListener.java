/*
 * Debounced click listener that sends each accepted click to
 * ReturnChangeGoodsFragment.toMessageList with the clicked view. Repeat clicks that come too
 * quickly are filtered by DebouncingOnClickListener.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageListClickListener extends DebouncingOnClickListener {
  final ReturnChangeGoodsFragment$$ViewBinder receiver;

  final ReturnChangeGoodsFragment target;

  MessageListClickListener(ReturnChangeGoodsFragment$$ViewBinder receiver, ReturnChangeGoodsFragment target) {
    this.receiver = receiver;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toMessageList(view);
  }
}

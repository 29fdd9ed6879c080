/*
 * Countdown timer that, on every tick, takes one second off each order in the fragment's store and
 * redraws the whole list; finishing does nothing.
 */
package cn.altelio.deliver.fragment;

import android.os.CountDownTimer;

import java.util.Iterator;

import cn.altelio.deliver.model2.WaitDeliveryOrder;

class OnDeliveryCountdownTimer extends CountDownTimer {
  final OnDeliveryFragment fragment;

  public OnDeliveryCountdownTimer(OnDeliveryFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onTick(long millisUntilFinished) {
    Iterator iterator = this.fragment.deliveryStore.waitDeliveryPackages.iterator();
    while (iterator.hasNext())
      ((WaitDeliveryOrder) iterator.next()).remainTime -= 1000L;
    this.fragment.adapter.notifyDataSetChanged();
  }
}

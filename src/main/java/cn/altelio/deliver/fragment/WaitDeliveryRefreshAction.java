/*
 * Refresh listener, built only through create, that calls WaitDeliveryFragment.onRefresh whenever
 * the swipe layout reports a pull-to-refresh.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

final class WaitDeliveryRefreshAction implements OnRefreshListener{
  private final WaitDeliveryFragment fragment;

  private WaitDeliveryRefreshAction(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(WaitDeliveryFragment fragment) {
    return new WaitDeliveryRefreshAction(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.onRefresh();
  }
}

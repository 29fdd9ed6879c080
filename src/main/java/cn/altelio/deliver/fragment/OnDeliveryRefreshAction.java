/*
 * Adapts the swipe layout's pull-to-refresh callback to the on-delivery fragment; each refresh
 * event calls onRefresh, and instances come only from create.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

final class OnDeliveryRefreshAction implements OnRefreshListener {
  private final OnDeliveryFragment fragment;

  private OnDeliveryRefreshAction(OnDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(OnDeliveryFragment fragment) {
    return new OnDeliveryRefreshAction(fragment);
  }

  @Override
  public void onRefresh() {
    this.fragment.onRefresh();
  }
}

/*
 * Load-more listener, obtained through create, that calls WaitDeliveryFragment.onLoadMore each
 * time the swipe layout asks for the next page.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnLoadMoreListener;

final class WaitDeliveryLoadMoreAction implements OnLoadMoreListener {
  private final WaitDeliveryFragment fragment;

  private WaitDeliveryLoadMoreAction(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLoadMoreListener create(WaitDeliveryFragment fragment) {
    return new WaitDeliveryLoadMoreAction(fragment);
  }

  @Override
  public void onLoadMore() {
    fragment.onLoadMore();
  }
}

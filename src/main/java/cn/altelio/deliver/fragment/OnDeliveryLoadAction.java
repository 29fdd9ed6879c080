/*
 * Adapts the swipe layout's load-more callback to the on-delivery fragment: create binds the
 * fragment, and each load-more event calls the fragment's onLoadMore.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnLoadMoreListener;

final class OnDeliveryLoadAction implements OnLoadMoreListener {
  private final OnDeliveryFragment fragment;

  private OnDeliveryLoadAction(OnDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLoadMoreListener create(OnDeliveryFragment fragment) {
    return new OnDeliveryLoadAction(fragment);
  }

  @Override
  public void onLoadMore() {
    this.fragment.onLoadMore();
  }
}

package cn.altelio.deliver.fragment;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

class WaitDeliveryScrollListener extends RecyclerView.OnScrollListener {
  final WaitDeliveryFragment fragment;

  WaitDeliveryScrollListener(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // When scrolling stops and the list cannot scroll further down, load-more is
    // triggered.
    if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (!ViewCompat.canScrollVertically(recyclerView, 1)))
      this.fragment.swipeToLoadLayout.setLoadingMore(true);
  }
}

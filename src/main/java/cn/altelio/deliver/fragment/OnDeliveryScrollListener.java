package cn.altelio.deliver.fragment;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

class OnDeliveryScrollListener extends RecyclerView.OnScrollListener {
  final OnDeliveryFragment fragment;

  OnDeliveryScrollListener(OnDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Idle with no room to scroll down starts load-more at the end of the list.
    if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (!ViewCompat.canScrollVertically(recyclerView, 1)))
      this.fragment.swipeToLoadLayout.setLoadingMore(true);
  }
}

/*
 * Swipe-layout refresh listener that reloads the page through the fragment's presenter. The
 * presenter must be set before any refresh fires.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

class LoadMoreListener implements OnRefreshListener {
  final ReturnChangeGoodsFragment fragment;

  LoadMoreListener(ReturnChangeGoodsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.presenter.loadData();
  }
}

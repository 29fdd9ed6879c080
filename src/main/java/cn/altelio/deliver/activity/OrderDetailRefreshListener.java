package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

/**
 * Pull-to-refresh callback that calls OrderDetailActivity.reload. create builds a new
 * instance per call, and nothing is cached.
 */
final class OrderDetailRefreshListener implements OnRefreshListener {
  private final OrderDetailActivity activity;

  private OrderDetailRefreshListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static OnRefreshListener create(OrderDetailActivity activity) {
    return new OrderDetailRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    activity.reload();
  }
}

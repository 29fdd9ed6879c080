package cn.altelio.deliver.activity;

/**
 * Runs startRefreshing on OrderDetailActivity; create returns a new instance on every call.
 */
final class OrderDetailRunnable implements Runnable {
  private final OrderDetailActivity activity;

  private OrderDetailRunnable(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(OrderDetailActivity activity) {
    return new OrderDetailRunnable(activity);
  }

  @Override
  public void run() {
    activity.startRefreshing();
  }
}

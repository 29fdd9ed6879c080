package cn.altelio.deliver.fragment;

/**
 * Runnable that calls startRefreshing() on the fragment. It is built only through the static
 * factory create().
 */
final class WaitDeliveryRefreshRunnable implements Runnable {
  private final WaitDeliveryFragment fragment;

  private WaitDeliveryRefreshRunnable(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WaitDeliveryFragment fragment) {
    return new WaitDeliveryRefreshRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.startRefreshing();
  }
}

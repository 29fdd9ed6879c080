/*
 * Wraps a ConfirmDeliveryObserver in a Runnable so that a refresh can be posted to a view; running
 * it calls the observer's startRefreshing.
 */
package cn.altelio.deliver.fragment;

final class ConfirmDeliveryRefreshAction implements Runnable {
  private final ConfirmDeliveryObserver observer;

  private ConfirmDeliveryRefreshAction(ConfirmDeliveryObserver observer) {
    this.observer = observer;
  }

  public static Runnable create(ConfirmDeliveryObserver observer) {
    return new ConfirmDeliveryRefreshAction(observer);
  }

  @Override
  public void run() {
    this.observer.startRefreshing();
  }
}

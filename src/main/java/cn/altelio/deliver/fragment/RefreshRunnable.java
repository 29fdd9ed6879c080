/*
 * Runnable that sets UserFragment's swipeToLoadLayout to the refreshing state each time it runs.
 */
package cn.altelio.deliver.fragment;

class RefreshRunnable implements Runnable {  final UserFragment fragment;

  RefreshRunnable(UserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.swipeToLoadLayout.setRefreshing(true);
  }
}

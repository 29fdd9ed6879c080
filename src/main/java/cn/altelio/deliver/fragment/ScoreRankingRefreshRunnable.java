/*
 * Runnable that sets the score ranking fragment's swipe layout to refreshing when run.
 */
package cn.altelio.deliver.fragment;

class ScoreRankingRefreshRunnable implements Runnable {
  final ScoreRankingFragment fragment;

  ScoreRankingRefreshRunnable(ScoreRankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.swipeToLoadLayout.setRefreshing(true);
  }
}

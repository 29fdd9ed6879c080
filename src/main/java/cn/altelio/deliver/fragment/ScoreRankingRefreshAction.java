/*
 * Adapts the swipe layout's pull-to-refresh callback to the score ranking fragment; each refresh
 * event calls reloadData, and instances come only from the static create method.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

final class ScoreRankingRefreshAction implements OnRefreshListener {
  private final ScoreRankingFragment fragment;

  private ScoreRankingRefreshAction(ScoreRankingFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(ScoreRankingFragment fragment) {
    return new ScoreRankingRefreshAction(fragment);
  }

  @Override
  public void onRefresh() {
    this.fragment.reloadData();
  }
}

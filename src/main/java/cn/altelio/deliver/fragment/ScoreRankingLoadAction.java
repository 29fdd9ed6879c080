/*
 * Load-more callback for the score ranking list that fetches nothing: each load-more event only
 * calls stopLoadingMore on the fragment.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnLoadMoreListener;

final class ScoreRankingLoadAction implements OnLoadMoreListener {
  private final ScoreRankingFragment fragment;

  private ScoreRankingLoadAction(ScoreRankingFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLoadMoreListener create(ScoreRankingFragment fragment) {
    return new ScoreRankingLoadAction(fragment);
  }

  @Override
  public void onLoadMore() {
    this.fragment.stopLoadingMore();
  }
}

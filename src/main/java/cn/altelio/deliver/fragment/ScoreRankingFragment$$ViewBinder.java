/*
 * Butter Knife binder for ScoreRankingFragment. bind looks up the swipe-to-load layout and the
 * ranking list by id and casts each into the target's field, and unbind clears both.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.altelio.deliver.R;

// Generated code from Butter Knife. Do not modify!
public class ScoreRankingFragment$$ViewBinder<T extends cn.altelio.deliver.fragment.ScoreRankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fagment_score_ranking_swiptoloadlayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.fagment_score_ranking_swiptoloadlayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.fragment_score_ranking_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_score_ranking_list, "field 'recyclerView'");
  }

  /**
   * Nulling both fields lets the old views be released after unbind.
   */
  @Override public void unbind(T target) {
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}

package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

/**
 * ButterKnife binder for ScoreRankingAdapter2.MyViewHolder: looks each bound field up by id in the row view.
 * findRequiredView throws when an id is absent, so only rows of the item layout can be bound.
 */
public class ScoreRankingAdapter2$MyViewHolder$$ViewBinder<T extends ScoreRankingAdapter2.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_score_ranking_list_rank1, "field 'rank1'");
    target.rank1 = finder.castView(view, R.id.item_score_ranking_list_rank1, "field 'rank1'");
    view = finder.findRequiredView(source, R.id.item_score_ranking_list_rank2, "field 'rank2'");
    target.rank2 = finder.castView(view, R.id.item_score_ranking_list_rank2, "field 'rank2'");
    view = finder.findRequiredView(source, R.id.item_score_ranking_list_rank3, "field 'rank3'");
    target.rank3 = finder.castView(view, R.id.item_score_ranking_list_rank3, "field 'rank3'");
    view = finder.findRequiredView(source, R.id.item_score_ranking_list_rank_ll, "field 'rank_ll'");
    target.rank_ll = finder.castView(view, R.id.item_score_ranking_list_rank_ll, "field 'rank_ll'");
  }

  /**
   * Clears every field bind sets, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.rank1 = null;
    target.rank2 = null;
    target.rank3 = null;
    target.rank_ll = null;
  }
}

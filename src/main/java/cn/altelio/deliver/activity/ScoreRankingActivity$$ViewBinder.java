/*
 * Connects ScoreRankingActivity's title bar, tab strip and pager fields to their layout views by
 * id, and clears them again. bind looks up each required view in source and casts it to the
 * field's type, so a missing id or a view of the wrong type fails with an error that names the
 * field. unbind sets all three fields back to null.
 */
package cn.altelio.deliver.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.view.CommonTitle;

import cn.altelio.deliver.R;

public class ScoreRankingActivity$$ViewBinder<T extends ScoreRankingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_score_ranking_title, "field 'title'");
    target.title = finder.castView(view, R.id.layout_score_ranking_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tlMain, "field 'tlMain'");
    target.tlMain = finder.castView(view, R.id.tlMain, "field 'tlMain'");
    view = finder.findRequiredView(source, R.id.vpMain, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vpMain, "field 'vpMain'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.tlMain = null;
    target.vpMain = null;
  }
}

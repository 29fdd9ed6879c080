/*
 * Binds WebActivity's title bar, JSWebView and avi fields to their ids in the inflated layout;
 * findRequiredView throws when an id is missing, and castView casts each view to its field's type.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.altelio.deliver.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pt_web_activity_title, "field 'altelioTitleView'");
    target.altelioTitleView = finder.castView(view, R.id.pt_web_activity_title, "field 'altelioTitleView'");
    view = finder.findRequiredView(source, R.id.pt_web_activity_jswebview, "field 'jsWebView'");
    target.jsWebView = finder.castView(view, R.id.pt_web_activity_jswebview, "field 'jsWebView'");
    view = finder.findRequiredView(source, R.id.avi, "field 'avi'");
    target.avi = finder.castView(view, R.id.avi, "field 'avi'");
  }

  /**
   * Nulls all three fields, so code that runs after unbind must check them for null, as onDestroy
   * does for jsWebView.
   */
  @Override public void unbind(T target) {
    target.altelioTitleView = null;
    target.jsWebView = null;
    target.avi = null;
  }
}

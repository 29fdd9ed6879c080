/*
 * Butter Knife view binder for OnDeliveryFragment. bind looks up each required view by id in the
 * source and casts it into the matching package-private field on the target, and unbind sets all
 * ten of those fields back to null.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.altelio.deliver.R;

// Generated code from Butter Knife. Do not modify!
public class OnDeliveryFragment$$ViewBinder<T extends cn.altelio.deliver.fragment.OnDeliveryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source and names the field in its
   * message. castView checks that the found view fits the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_on_delivery_search_rel, "field 'mSearchTitle_rel'");
    target.mSearchTitle_rel = finder.castView(view, R.id.fragment_on_delivery_search_rel, "field 'mSearchTitle_rel'");
    view = finder.findRequiredView(source, R.id.fragment_on_delivery_search_close_iv, "field 'mSearchClose_iv'");
    target.mSearchClose_iv = finder.castView(view, R.id.fragment_on_delivery_search_close_iv, "field 'mSearchClose_iv'");
    view = finder.findRequiredView(source, R.id.fragment_on_delivery_search_edit, "field 'mSearchText_edit'");
    target.mSearchText_edit = finder.castView(view, R.id.fragment_on_delivery_search_edit, "field 'mSearchText_edit'");
    view = finder.findRequiredView(source, R.id.fragment_on_delivery_search_clear_text_iv, "field 'mSearchTextClear_iv'");
    target.mSearchTextClear_iv = finder.castView(view, R.id.fragment_on_delivery_search_clear_text_iv, "field 'mSearchTextClear_iv'");
    view = finder.findRequiredView(source, R.id.fragment_on_delivery_search_ok_tv, "field 'mSearchOk_tv'");
    target.mSearchOk_tv = finder.castView(view, R.id.fragment_on_delivery_search_ok_tv, "field 'mSearchOk_tv'");
    // The list is found by the id swipe_target rather than by an id prefixed with this fragment's
    // layout name.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_on_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.fragment_on_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.fragment_on_delivery_title, "field 'title'");
    target.title = finder.castView(view, R.id.fragment_on_delivery_title, "field 'title'");
    // hint_tv and hint_line hold the notice banner's text and its container, which
    // OnDeliveryFragment.showHint fills and shows or hides.
    view = finder.findRequiredView(source, R.id.hint_tv, "field 'hinttv'");
    target.hinttv = finder.castView(view, R.id.hint_tv, "field 'hinttv'");
    view = finder.findRequiredView(source, R.id.hint_line, "field 'hintLine'");
    target.hintLine = finder.castView(view, R.id.hint_line, "field 'hintLine'");
  }

  /**
   * Clearing every field drops the fragment's references to the old view hierarchy, in the same
   * order that bind set them.
   */
  @Override public void unbind(T target) {
    target.mSearchTitle_rel = null;
    target.mSearchClose_iv = null;
    target.mSearchText_edit = null;
    target.mSearchTextClear_iv = null;
    target.mSearchOk_tv = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.title = null;
    target.hinttv = null;
    target.hintLine = null;
  }
}

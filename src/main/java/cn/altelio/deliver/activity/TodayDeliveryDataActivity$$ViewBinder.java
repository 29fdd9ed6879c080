/*
 * Connects TodayDeliveryDataActivity's search bar and its close, clear and confirm controls, the
 * search text box, the refresh container and its list, the title bar and the empty-data layout to
 * the fields that hold them. bind finds each view by id in source and casts it to the field's
 * type; a missing id or a view of another type raises an error that names the field. unbind sets
 * all nine of those fields back to null.
 */
package cn.altelio.deliver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

public class TodayDeliveryDataActivity$$ViewBinder<T extends TodayDeliveryDataActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_today_delivery_data_search_rel, "field 'mSearchTitle_rel'");
    target.mSearchTitle_rel = finder.castView(view, R.id.layout_today_delivery_data_search_rel, "field 'mSearchTitle_rel'");
    view = finder.findRequiredView(source, R.id.layout_today_delivery_data_search_close_iv, "field 'mSearchClose_iv'");
    target.mSearchClose_iv = finder.castView(view, R.id.layout_today_delivery_data_search_close_iv, "field 'mSearchClose_iv'");
    view = finder.findRequiredView(source, R.id.layout_today_delivery_data_search_edit, "field 'mSearchText_edit'");
    target.mSearchText_edit = finder.castView(view, R.id.layout_today_delivery_data_search_edit, "field 'mSearchText_edit'");
    view = finder.findRequiredView(source, R.id.fragment_today_delivery_search_clear_text_iv, "field 'mSearchTextClear_iv'");
    target.mSearchTextClear_iv = finder.castView(view, R.id.fragment_today_delivery_search_clear_text_iv, "field 'mSearchTextClear_iv'");
    view = finder.findRequiredView(source, R.id.layout_today_delivery_data_search_ok_tv, "field 'mSearchOk_tv'");
    target.mSearchOk_tv = finder.castView(view, R.id.layout_today_delivery_data_search_ok_tv, "field 'mSearchOk_tv'");
    view = finder.findRequiredView(source, R.id.today_delivery_data_swiptoloadlayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.today_delivery_data_swiptoloadlayout, "field 'swipeToLoadLayout'");
    // The list is bound through the shared swipe_target id rather than a screen-specific one, so
    // the layout must give the list exactly that id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_today_delivery_data_title, "field 'title'");
    target.title = finder.castView(view, R.id.layout_today_delivery_data_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layout_empty_today_delivery_data_content, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.layout_empty_today_delivery_data_content, "field 'empty_view'");
  }

  /**
   * Clearing the fields drops the activity's view references, and any use of them after unbind
   * meets null.
   */
  @Override public void unbind(T target) {
    target.mSearchTitle_rel = null;
    target.mSearchClose_iv = null;
    target.mSearchText_edit = null;
    target.mSearchTextClear_iv = null;
    target.mSearchOk_tv = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.empty_view = null;
  }
}

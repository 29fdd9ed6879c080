/*
 * Binds the views of WaitDeliveryFragment's layout to its fields in the form ButterKnife's
 * ViewBinder expects. bind looks up each required view by resource id in the source, casts it into
 * the matching target field and attaches click listeners to the select-all image, the start button
 * and the test view. unbind nulls the fourteen view fields that bind filled, so the fragment stops
 * referencing the view hierarchy. bind must run before any fragment code touches these fields.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.altelio.deliver.R;

public class WaitDeliveryFragment$$ViewBinder<T extends cn.altelio.deliver.fragment.WaitDeliveryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // own view's lookup.
        View view;
        // findRequiredView raises an error when the id is absent from the source; the quoted
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_search_rel, "field 'mSearchTitle_rel'");
        target.mSearchTitle_rel = finder.castView(view, R.id.fragment_wait_delivery_search_rel, "field 'mSearchTitle_rel'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_search_close_iv, "field 'mSearchClose_iv'");
        target.mSearchClose_iv = finder.castView(view, R.id.fragment_wait_delivery_search_close_iv, "field 'mSearchClose_iv'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_search_edit, "field 'mSearchText_edit'");
        target.mSearchText_edit = finder.castView(view, R.id.fragment_wait_delivery_search_edit, "field 'mSearchText_edit'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_search_clear_text_iv, "field 'mSearchClear_iv'");
        target.mSearchClear_iv = finder.castView(view, R.id.fragment_wait_delivery_search_clear_text_iv, "field 'mSearchClear_iv'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_search_ok_tv, "field 'mSearchOk_tv'");
        target.mSearchOk_tv = finder.castView(view, R.id.fragment_wait_delivery_search_ok_tv, "field 'mSearchOk_tv'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.fragment_wait_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_title, "field 'title'");
        target.title = finder.castView(view, R.id.fragment_wait_delivery_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.hint_line, "field 'hintLine'");
        target.hintLine = finder.castView(view, R.id.hint_line, "field 'hintLine'");
        view = finder.findRequiredView(source, R.id.hint_tv, "field 'hinttv'");
        target.hinttv = finder.castView(view, R.id.hint_tv, "field 'hinttv'");
        // The description names both the field and the selectAll method because this view is also
        // given a click listener below.
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_select_all_img, "field 'selectAllImg' and method 'selectAll'");
        target.selectAllImg = finder.castView(view, R.id.fragment_wait_delivery_select_all_img, "field 'selectAllImg'");
        // The listener holds this binder and the target fragment and forwards select-all clicks on
        // this view.
        view.setOnClickListener(new WaitDeliverySelectAllClickListener(this,target));
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_select_all_tv, "field 'selectAllTv'");
        target.selectAllTv = finder.castView(view, R.id.fragment_wait_delivery_select_all_tv, "field 'selectAllTv'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_select_all_line, "field 'selectAllLine'");
        target.selectAllLine = finder.castView(view, R.id.fragment_wait_delivery_select_all_line, "field 'selectAllLine'");
        view = finder.findRequiredView(source, R.id.fragment_wait_delivery_to_start_deliver, "field 'startButton' and method 'startDeliveryOnClick'");
        target.startButton = finder.castView(view, R.id.fragment_wait_delivery_to_start_deliver, "field 'startButton'");
        // The view looked up next, for the test id, is used only to attach a listener and is
        // stored in no field, so unbind has nothing to clear for it.
        view.setOnClickListener(new WaitDeliveryStartClickListener(this,target));
        ((View) finder.findRequiredView(source, R.id.fragment_wait_delivery_test, "method 'onTestClick'")).setOnClickListener(new WaitDeliveryTest1ClickListener(this,target));
    }

    /**
     * Only the fields set in bind are cleared; the click listeners attached to the views stay in
     * place.
     */
    @Override
    public void unbind(T target) {
        target.mSearchTitle_rel = null;
        target.mSearchClose_iv = null;
        target.mSearchText_edit = null;
        target.mSearchClear_iv = null;
        target.mSearchOk_tv = null;
        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.title = null;
        target.hintLine = null;
        target.hinttv = null;
        target.selectAllImg = null;
        target.selectAllTv = null;
        target.selectAllLine = null;
        target.startButton = null;
    }
}

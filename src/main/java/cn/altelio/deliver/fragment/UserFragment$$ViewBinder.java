/*
 * Binds the user screen's views to a UserFragment's fields and wires their click handlers, using
 * ButterKnife's Finder to look up each view by id within the given source. bind must run before
 * any of the fragment's bound fields are read. Six views are stored in fields and also, for two of
 * them, given click listeners. Four views are only given listeners and kept in no field. unbind
 * clears just the six stored fields.
 */
package cn.altelio.deliver.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ViewBinder<T> {
    /**
     * The description string passed with each id names the field and handler tied to it, so the
     * finder's error for a missing required view says which binding failed.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_user_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'");
        // castView turns the found View into the field's declared type, here SwipeToLoadLayout,
        // using the same id and description for its error message.
        target.swipeToLoadLayout = finder.castView(view, R.id.fragment_user_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.swipe_target, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.fragment_userinfo_username, "field 'username'");
        target.username = finder.castView(view, R.id.fragment_userinfo_username, "field 'username'");
        view = finder.findRequiredView(source, R.id.fragment_userinfo_shop_name, "field 'shopname'");
        target.shopname = finder.castView(view, R.id.fragment_userinfo_shop_name, "field 'shopname'");
        // This view both fills a field and gets a click listener, so one lookup serves both steps
        // that follow.
        view = finder.findRequiredView(source, R.id.fragment_user_change_shop, "field 'change_shop_line' and method 'changeshop'");
        target.change_shop_line = finder.castView(view, R.id.fragment_user_change_shop, "field 'change_shop_line'");
        // Each listener is built with this binder and the target fragment, so it holds a reference
        // to the fragment for as long as the view keeps it.
        view.setOnClickListener(new ChangeShopClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_status_switch, "field 'status_switch' and method 'onClinckStatusSwitch'");
        target.status_switch = finder.castView(view, R.id.fragment_userinfo_status_switch, "field 'status_switch'");
        view.setOnClickListener(new StatusSwitchClickListener2(this, target));
        // This view and the three after it only receive listeners; the local view variable is
        // reused and no field keeps them.
        view = finder.findRequiredView(source, R.id.fragment_userinfo_exit_login, "method 'exitLogin'");
        view.setOnClickListener(new ExitLoginClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.fragment_user_updata_pwd, "method 'updataPwdClinck'");
        view.setOnClickListener(new PasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_user_today, "method 'todayClinck'");
        view.setOnClickListener(new TodayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_user_history, "method 'historyClinck'");
        view.setOnClickListener(new HistoryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_user_checking, "method 'checkingClinck'");
        view.setOnClickListener(new CheckingClickListener(this, target));
    }

    /**
     * Clears the six fields that bind assigned, so the fragment stops referencing those views; the
     * listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.swipeToLoadLayout = null;
        target.scrollView = null;
        target.username = null;
        target.shopname = null;
        target.change_shop_line = null;
        target.status_switch = null;
    }
}

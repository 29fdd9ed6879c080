/*
 * Connects UserFragment2's view fields and click handlers to the views of an inflated layout. bind
 * finds each view by its resource id in source through the Finder and casts it into the matching
 * field on target. For clickable views it also attaches a listener built from this binder and the
 * target. unbind clears the same 22 view fields that bind assigned, while listeners set on views
 * stay attached to those views. bind needs the layout to exist already, and the fragment can only
 * read these fields after bind has run.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

/**
 * Generic in T so one binder serves UserFragment2 or any subclass of it; it writes the fields
 * directly, so those fields cannot be private in the fragment.
 */
public class UserFragment2$$ViewBinder<T extends UserFragment2> implements ViewBinder<T> {

    /**
     * source is the object searched for views. findRequiredView fails with an error quoting the
     * given field or method text when an id is absent, and castView fails with that text when the
     * view is not of the field's type. A layout change that drops or retypes a view therefore
     * fails here rather than leaving a null field for later.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        // Holder reused for views that need both a field and a listener, so the instance stored in
        // the field is the same one that gets the click listener.
        View view;
        target.swipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_user_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'"), R.id.fragment_user_delivery_swiptoloadlayout, "field 'swipeToLoadLayout'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'"), R.id.swipe_target, "field 'scrollView'");
        target.username = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_username, "field 'username'"), R.id.fragment_userinfo_username, "field 'username'");
        target.shopname = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_shop_name, "field 'shopname'"), R.id.fragment_userinfo_shop_name, "field 'shopname'");
        // The description names both the field and the click method because this one lookup serves
        // both; the text only shows up in the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.fragment_user_change_shop, "field 'change_shop_line' and method 'changeshop'");
        target.change_shop_line = finder.castView(view, R.id.fragment_user_change_shop, "field 'change_shop_line'");
        // The listener is set after the cast, so a failed cast stops bind before any listener is
        // attached to this view.
        view.setOnClickListener(new ShopChangeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_status_switch, "field 'status_switch' and method 'onClinckStatusSwitch'");
        target.status_switch = finder.castView(view, R.id.fragment_userinfo_status_switch, "field 'status_switch'");
        view.setOnClickListener(new StatusSwitchClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_yd, "field 'yd' and method 'ydClick'");
        target.yd = finder.castView(view, R.id.fragment_userinfo_yd, "field 'yd'");
        view.setOnClickListener(new YdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_cm, "field 'cm' and method 'cmClick'");
        target.cm = finder.castView(view, R.id.fragment_userinfo_cm, "field 'cm'");
        view.setOnClickListener(new CmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_lm, "field 'lm' and method 'lmClick'");
        target.lm = finder.castView(view, R.id.fragment_userinfo_lm, "field 'lm'");
        view.setOnClickListener(new LmClickListener(this, target));
        // Display-only statistics views: they are found and cast but get no listener.
        target.customerScore = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_customer_score, "field 'customerScore'"), R.id.fragment_userinfo_customer_score, "field 'customerScore'");
        target.customerScoreRank = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_customer_score_rank, "field 'customerScoreRank'"), R.id.fragment_userinfo_customer_score_rank, "field 'customerScoreRank'");
        target.ontimeRate = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_ontime_rate, "field 'ontimeRate'"), R.id.fragment_userinfo_ontime_rate, "field 'ontimeRate'");
        target.ontimeRateRank = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_ontime_rate_rank, "field 'ontimeRateRank'"), R.id.fragment_userinfo_ontime_rate_rank, "field 'ontimeRateRank'");
        target.avgDeliveryTime = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_avg_delivery_time, "field 'avgDeliveryTime'"), R.id.fragment_userinfo_avg_delivery_time, "field 'avgDeliveryTime'");
        target.avgDeliveryTimeRank = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_avg_delivery_time_rank, "field 'avgDeliveryTimeRank'"), R.id.fragment_userinfo_avg_delivery_time_rank, "field 'avgDeliveryTimeRank'");
        target.deliveryOrderCountsTv = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_counts_tv, "field 'deliveryOrderCountsTv'"), R.id.fragment_userinfo_delivery_order_counts_tv, "field 'deliveryOrderCountsTv'");
        target.deliveryOrderCounts = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_counts, "field 'deliveryOrderCounts'"), R.id.fragment_userinfo_delivery_order_counts, "field 'deliveryOrderCounts'");
        target.deliveryOrderCountRank = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_count_rank, "field 'deliveryOrderCountRank'"), R.id.fragment_userinfo_delivery_order_count_rank, "field 'deliveryOrderCountRank'");
        target.ontimeOrderCounts = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_ontime_order_counts, "field 'ontimeOrderCounts'"), R.id.fragment_userinfo_ontime_order_counts, "field 'ontimeOrderCounts'");
        target.delayOrderCounts = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_delay_order_counts, "field 'delayOrderCounts'"), R.id.fragment_userinfo_delay_order_counts, "field 'delayOrderCounts'");
        target.abnormalOrderCounts = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_abnormal_order_counts, "field 'abnormalOrderCounts'"), R.id.fragment_userinfo_abnormal_order_counts, "field 'abnormalOrderCounts'");
        target.failOrderCounts = finder.castView(finder.findRequiredView(source, R.id.fragment_userinfo_fail_order_counts, "field 'failOrderCounts'"), R.id.fragment_userinfo_fail_order_counts, "field 'failOrderCounts'");
        // From here on, views are looked up only to attach click listeners and no field keeps
        // them, so unbind has nothing to clear for these six rows and buttons.
        view = finder.findRequiredView(source, R.id.fragment_userinfo_customer_score_ll, "method 'customerScoreClick'");
        view.setOnClickListener(new CustomerScoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_ontime_rate_ll, "method 'ontimeRateClick'");
        view.setOnClickListener(new OnTimeRateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_avg_delivery_time_ll, "method 'avgDeliveryTimeClick'");
        view.setOnClickListener(new AvgDeliveryTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_counts_ll, "method 'deliveryOrderCountsClick'");
        view.setOnClickListener(new DeliveryOrderCountsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_exit_login, "method 'exitLogin'");
        view.setOnClickListener(new ExitLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_user_updata_pwd, "method 'updataPwdClinck'");
        view.setOnClickListener(new UpdatePwdClickListener(this, target));
    }

    /**
     * Sets every field that bind filled back to null, so the fragment keeps no reference to the
     * old view tree. It neither removes click listeners nor checks whether bind ran, and a field
     * read after this, for example in updateViews, is null.
     */
    @Override public void unbind(T target) {
        target.swipeToLoadLayout = null;
        target.scrollView = null;
        target.username = null;
        target.shopname = null;
        target.change_shop_line = null;
        target.status_switch = null;
        target.yd = null;
        target.cm = null;
        target.lm = null;
        target.customerScore = null;
        target.customerScoreRank = null;
        target.ontimeRate = null;
        target.ontimeRateRank = null;
        target.avgDeliveryTime = null;
        target.avgDeliveryTimeRank = null;
        target.deliveryOrderCountsTv = null;
        target.deliveryOrderCounts = null;
        target.deliveryOrderCountRank = null;
        target.ontimeOrderCounts = null;
        target.delayOrderCounts = null;
        target.abnormalOrderCounts = null;
        target.failOrderCounts = null;
    }
}

/*
 * Attaches a HistoryActivity to its layout. bind looks up each view by id in source, casts it into
 * the matching field of target, and gives the tab and metric views click listeners built from this
 * binder and the target. unbind later clears the view fields. The Finder does the lookups, so the
 * same code serves whatever kind of source it is handed. bind has to run after the layout is in
 * place, because every lookup is required and the first missing id stops all the rest.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;


import cn.altelio.deliver.R;

/**
 * The type bound lets one binder serve HistoryActivity and any subclass of it, since it touches
 * only fields declared in HistoryActivity.
 */
public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Holds the current view only where one lookup feeds both a field and a listener; the
        // plain field bindings cast their lookup inline.
        View view;
        target.title = finder.castView(
                finder.findRequiredView(source, R.id.activity_history_title, "field 'title'"),
                R.id.activity_history_title,
                "field 'title'"
        );
        // One lookup serves both the yd field and its click listener, so the description string
        // names both uses. The description names ydClick as the handler method.
        view = finder.findRequiredView(source, R.id.fragment_userinfo_yd, "field 'yd' and method 'ydClick'");
        target.yd = finder.castView(view, R.id.fragment_userinfo_yd, "field 'yd'");
        view.setOnClickListener(new HistoryYdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_cm, "field 'cm' and method 'cmClick'");
        target.cm = finder.castView(view, R.id.fragment_userinfo_cm, "field 'cm'");
        view.setOnClickListener(new HistoryCmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_lm, "field 'lm' and method 'lmClick'");
        target.lm = finder.castView(view, R.id.fragment_userinfo_lm, "field 'lm'");
        view.setOnClickListener(new HistoryLmClickListener(this, target));
        target.customerScore = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_customer_score, "field 'customerScore'"),
                R.id.fragment_userinfo_customer_score,
                "field 'customerScore'"
        );
        target.customerScoreRank = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_customer_score_rank, "field 'customerScoreRank'"),
                R.id.fragment_userinfo_customer_score_rank,
                "field 'customerScoreRank'"
        );
        target.ontimeRate = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_ontime_rate, "field 'ontimeRate'"),
                R.id.fragment_userinfo_ontime_rate,
                "field 'ontimeRate'"
        );
        target.ontimeRateRank = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_ontime_rate_rank, "field 'ontimeRateRank'"),
                R.id.fragment_userinfo_ontime_rate_rank,
                "field 'ontimeRateRank'"
        );
        target.avgDeliveryTime = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_avg_delivery_time, "field 'avgDeliveryTime'"),
                R.id.fragment_userinfo_avg_delivery_time,
                "field 'avgDeliveryTime'"
        );
        target.avgDeliveryTimeRank = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_avg_delivery_time_rank, "field 'avgDeliveryTimeRank'"),
                R.id.fragment_userinfo_avg_delivery_time_rank,
                "field 'avgDeliveryTimeRank'"
        );
        // deliveryOrderCountsTv and deliveryOrderCounts are two separate views with separate ids,
        // and bindStats writes text only to the latter.
        target.deliveryOrderCountsTv = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_counts_tv, "field 'deliveryOrderCountsTv'"),
                R.id.fragment_userinfo_delivery_order_counts_tv,
                "field 'deliveryOrderCountsTv'"
        );
        target.deliveryOrderCounts = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_counts, "field 'deliveryOrderCounts'"),
                R.id.fragment_userinfo_delivery_order_counts,
                "field 'deliveryOrderCounts'"
        );
        target.deliveryOrderCountRank = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_count_rank, "field 'deliveryOrderCountRank'"),
                R.id.fragment_userinfo_delivery_order_count_rank,
                "field 'deliveryOrderCountRank'"
        );
        target.ontimeOrderCounts = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_ontime_order_counts, "field 'ontimeOrderCounts'"),
                R.id.fragment_userinfo_ontime_order_counts,
                "field 'ontimeOrderCounts'"
        );
        target.delayOrderCounts = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_delay_order_counts, "field 'delayOrderCounts'"),
                R.id.fragment_userinfo_delay_order_counts,
                "field 'delayOrderCounts'"
        );
        target.abnormalOrderCounts = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_abnormal_order_counts, "field 'abnormalOrderCounts'"),
                R.id.fragment_userinfo_abnormal_order_counts,
                "field 'abnormalOrderCounts'"
        );
        target.failOrderCounts = finder.castView(
                finder.findRequiredView(source, R.id.fragment_userinfo_fail_order_counts, "field 'failOrderCounts'"),
                R.id.fragment_userinfo_fail_order_counts,
                "field 'failOrderCounts'"
        );
        // The four metric rows from here down get click listeners but no field, which is why
        // unbind has nothing to clear for them. Their descriptions name customerScoreClick,
        // ontimeRateClick, avgDeliveryTimeClick and deliveryOrderCountsClick as the handlers.
        view = finder.findRequiredView(source, R.id.fragment_userinfo_customer_score_ll, "method 'customerScoreClick'");
        view.setOnClickListener(new HistoryCustomerScoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_ontime_rate_ll, "method 'ontimeRateClick'");
        view.setOnClickListener(new HistoryOntimeRateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_avg_delivery_time_ll, "method 'avgDeliveryTimeClick'");
        view.setOnClickListener(new HistoryAvgDeliveryTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fragment_userinfo_delivery_order_counts_ll, "method 'deliveryOrderCountsClick'");
        view.setOnClickListener(new HistoryDeliveryOrderCountsClickListener(this, target));
    }

    /**
     * Clears the seventeen view fields that bind set, so the activity stops holding those views.
     * The click listeners stay on the views, since nothing here removes them.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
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

/*
 * Binds a ReturnChangeGoodsFragment to its inflated layout with ButterKnife. bind looks up each
 * required view by resource id, casts it into the matching fragment field and attaches debounced
 * click listeners that forward to the fragment's handler methods. unbind clears the same fields
 * again. Every lookup is required, so bind only succeeds on a layout that contains all these ids.
 * The fragment's ButterKnife.bind(this, view) call in onViewCreated is what reaches this binder.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;

import cn.altelio.deliver.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass. Living in the same
 * package is what allows it to write the fragment's package-private fields directly.
 */
public class ReturnChangeGoodsFragment$$ViewBinder<T extends cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * source is the root view handed to ButterKnife.bind, and finder hides how views are searched
     * inside it. findRequiredView throws an exception carrying the description string when an id
     * is absent. Binding then stops partway, leaving earlier fields set and later ones null.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each castView call converts it to the type of the
        // field it is assigned to, inferred from the assignment, so a view of the wrong class
        // fails at that cast.
        View view;
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_swipetoloadlayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.fragment_returnchange_goods_swipetoloadlayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.fragment_returnchange_goods_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_pickup_goodsList_line, "field 'pickupGoodsListLine'");
        target.pickupGoodsListLine = finder.castView(view, R.id.fragment_returnchange_goods_pickup_goodsList_line, "field 'pickupGoodsListLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_pickup_goodsList, "field 'pickupGoodsList'");
        target.pickupGoodsList = finder.castView(view, R.id.fragment_returnchange_goods_pickup_goodsList, "field 'pickupGoodsList'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_goodsList_line, "field 'goodsListLine'");
        target.goodsListLine = finder.castView(view, R.id.fragment_returnchange_goods_goodsList_line, "field 'goodsListLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_goodsList, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.fragment_returnchange_goods_goodsList, "field 'goodsList'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_missreason__line, "field 'missReasonLine'");
        target.missReasonLine = finder.castView(view, R.id.fragment_returnchange_goods_missreason__line, "field 'missReasonLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_missreason_list, "field 'missReasonList'");
        target.missReasonList = finder.castView(view, R.id.fragment_returnchange_goods_missreason_list, "field 'missReasonList'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_missreason_other_line, "field 'missReasonOtherLine'");
        target.missReasonOtherLine = finder.castView(view, R.id.fragment_returnchange_goods_missreason_other_line, "field 'missReasonOtherLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_missreason_other_msg, "field 'missReasonOtherEt'");
        target.missReasonOtherEt = finder.castView(view, R.id.fragment_returnchange_goods_missreason_other_msg, "field 'missReasonOtherEt'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_over_time_line, "field 'overTimeLine'");
        target.overTimeLine = finder.castView(view, R.id.fragment_returnchange_goods_over_time_line, "field 'overTimeLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_over_time, "field 'overTime'");
        target.overTime = finder.castView(view, R.id.fragment_returnchange_goods_over_time, "field 'overTime'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_action_line, "field 'actionLine'");
        target.actionLine = finder.castView(view, R.id.fragment_returnchange_goods_action_line, "field 'actionLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_normal_action_line, "field 'normalActionLine'");
        target.normalActionLine = finder.castView(view, R.id.fragment_returnchange_goods_normal_action_line, "field 'normalActionLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goodd_deliver_bill, "field 'deliverBillView'");
        target.deliverBillView = finder.castView(view, R.id.fragment_returnchange_goodd_deliver_bill, "field 'deliverBillView'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_order_id, "field 'orderId'");
        target.orderId = finder.castView(view, R.id.fragment_returnchange_goods_order_id, "field 'orderId'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_mai_order_id, "field 'maiOrderId'");
        target.maiOrderId = finder.castView(view, R.id.fragment_returnchange_goods_mai_order_id, "field 'maiOrderId'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_fahuo_order_id, "field 'fahuoOrderId'");
        target.fahuoOrderId = finder.castView(view, R.id.fragment_returnchange_goods_fahuo_order_id, "field 'fahuoOrderId'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_pickup_order_id, "field 'pickupOrderId'");
        target.pickupOrderId = finder.castView(view, R.id.fragment_returnchange_goods_pickup_order_id, "field 'pickupOrderId'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_fail_reason_line, "field 'failReasonLine'");
        target.failReasonLine = finder.castView(view, R.id.fragment_returnchange_goods_fail_reason_line, "field 'failReasonLine'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_fail_reason_title, "field 'failReasonTitle'");
        target.failReasonTitle = finder.castView(view, R.id.fragment_returnchange_goods_fail_reason_title, "field 'failReasonTitle'");
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_fail_reason_tv, "field 'failReasonTv'");
        target.failReasonTv = finder.castView(view, R.id.fragment_returnchange_goods_fail_reason_tv, "field 'failReasonTv'");
        // This view is both a field and a click target, so its description names both. That text
        // is what appears in the error if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_action_delivery_success, "field 'pickUpSuccessButton' and method 'signPackage'");
        target.pickUpSuccessButton = finder.castView(view, R.id.fragment_returnchange_goods_action_delivery_success, "field 'pickUpSuccessButton'");
        // The debouncing listener disables clicks until its posted re-enable runs, so a fast
        // double tap reaches signPackage once instead of opening two confirm dialogs.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        // target is final so the anonymous listener can capture it; the listener
                        // holds the fragment for as long as the view keeps the listener.
                        target.signPackage(v);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_action_delivery_fail, "field 'pickUpFailButton' and method 'failPackage'");
        target.pickUpFailButton = finder.castView(view, R.id.fragment_returnchange_goods_action_delivery_fail, "field 'pickUpFailButton'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.failPackage(v);
                    }
                }
        );
        // The message label is stored as messageLabel, separate from the recycler view bound below.
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_message_tv, "field 'messageLabel' and method 'toMessageList'");
        target.messageLabel = finder.castView(view, R.id.fragment_returnchange_goods_message_tv, "field 'messageLabel'");
        // toMessageList only acts once showPackageDetail has stored a result, so taps on the label
        // before data arrives do nothing.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.toMessageList(v);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_message_list, "field 'recyclerViewMessageList'");
        target.recyclerViewMessageList = finder.castView(view, R.id.fragment_returnchange_goods_message_list, "field 'recyclerViewMessageList'");
        // The three normal-action buttons are bound for clicks only. No field holds them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_normal_delivery_success, "method 'normalSignPackage'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.normalSignPackage(v);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_normal_delivery_fail, "method 'normalfailPackage'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.normalfailPackage(v);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.fragment_returnchange_goods_normal_delivery_retention, "method 'normalRetentionPackage'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.normalRetentionPackage(v);
                    }
                }
        );
    }

    /**
     * Nulls every field assigned in bind so the fragment stops holding views once its hierarchy is
     * gone. Click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.swipeToLoadLayout = null;
        target.commonTitle = null;
        target.pickupGoodsListLine = null;
        target.pickupGoodsList = null;
        target.goodsListLine = null;
        target.goodsList = null;
        target.missReasonLine = null;
        target.missReasonList = null;
        target.missReasonOtherLine = null;
        target.missReasonOtherEt = null;
        target.overTimeLine = null;
        target.overTime = null;
        target.actionLine = null;
        target.normalActionLine = null;
        target.deliverBillView = null;
        target.orderId = null;
        target.maiOrderId = null;
        target.fahuoOrderId = null;
        target.pickupOrderId = null;
        target.failReasonLine = null;
        target.failReasonTitle = null;
        target.failReasonTv = null;
        target.pickUpSuccessButton = null;
        target.pickUpFailButton = null;
        target.messageLabel = null;
        target.recyclerViewMessageList = null;
    }
}

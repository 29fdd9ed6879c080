/*
 * Connects OrderDetailActivity to its layout. Each required view is found by id and cast to the
 * target field's type, and three action views get click listeners that carry both this binder and
 * the target. A missing id makes findRequiredView fail with the quoted field or method description
 * in the message. unbind nulls the thirteen fields assigned in bind, and the click listeners stay
 * set on their views.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The third argument only describes the binding for the error message. castView's result
        // must match the field's declared type, or binding fails at runtime with a cast error.
        view = finder.findRequiredView(source, R.id.layout_order_detail_swiptoloadlayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.layout_order_detail_swiptoloadlayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_title, "field 'title'");
        target.title = finder.castView(view, R.id.layout_order_detail_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_status, "field 'status'");
        target.status = finder.castView(view, R.id.layout_order_detail_status, "field 'status'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_order_id, "field 'orderId'");
        target.orderId = finder.castView(view, R.id.layout_order_detail_order_id, "field 'orderId'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_fadan_id, "field 'fadanId'");
        target.fadanId = finder.castView(view, R.id.layout_order_detail_fadan_id, "field 'fadanId'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_delivery_id, "field 'deliveryId'");
        target.deliveryId = finder.castView(view, R.id.layout_order_detail_delivery_id, "field 'deliveryId'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_time, "field 'deliveryTime'");
        target.deliveryTime = finder.castView(view, R.id.layout_order_detail_time, "field 'deliveryTime'");
        // Fields are bound in layout-binding order, not declaration order; each pair of calls is
        // independent of the others.
        view = finder.findRequiredView(source, R.id.layout_order_detail_time_line, "field 'deliveryTimeLine'");
        target.deliveryTimeLine = finder.castView(view, R.id.layout_order_detail_time_line, "field 'deliveryTimeLine'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_delivery_fail_reason, "field 'deliveryFailReason'");
        target.deliveryFailReason = finder.castView(view, R.id.layout_order_detail_delivery_fail_reason, "field 'deliveryFailReason'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_action_line, "field 'actionLine'");
        target.actionLine = finder.castView(view, R.id.layout_order_detail_action_line, "field 'actionLine'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_fail_reason_line, "field 'failreasonLine'");
        target.failreasonLine = finder.castView(view, R.id.layout_order_detail_fail_reason_line, "field 'failreasonLine'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_first_order_img, "field 'firstOrderimg'");
        target.firstOrderimg = finder.castView(view, R.id.layout_order_detail_first_order_img, "field 'firstOrderimg'");
        view = finder.findRequiredView(source, R.id.layout_order_detail_goodlist, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.layout_order_detail_goodlist, "field 'goodsList'");
        // Action views are looked up but not stored on the target. Their listener gets the binder
        // and the target, and the description names deliveryFail as the method it serves.
        view = finder.findRequiredView(source, R.id.layout_order_detail_action_delivery_fail, "method 'deliveryFail'");
        view.setOnClickListener(
          new OrderDetailDeliveryFailClickListener(this, target));
        // Same pattern for the retention action, with its own listener class.
        view = finder.findRequiredView(source, R.id.layout_order_detail_action_retention, "method 'retention'");
        view.setOnClickListener(
          new OrderDetailRetentionClickListener(this, target));
        // Same pattern for the delivery-success action.
        view = finder.findRequiredView(source, R.id.layout_order_detail_action_delivery_success, "method 'deliverySuccess'");
        view.setOnClickListener(
          new OrderDetailDeliverySuccessClickListener(this, target));
    }

    /**
     * Clears exactly the fields assigned in bind, so the activity keeps no view references after
     * unbinding. Every field assigned in bind must be cleared here.
     */
    @Override public void unbind(T target) {
        target.swipeToLoadLayout = null;
        target.title = null;
        target.status = null;
        target.orderId = null;
        target.fadanId = null;
        target.deliveryId = null;
        target.deliveryTime = null;
        target.deliveryTimeLine = null;
        target.deliveryFailReason = null;
        target.actionLine = null;
        target.failreasonLine = null;
        target.firstOrderimg = null;
        target.goodsList = null;
    }
}

/*
 * Fills and clears the view fields of WaitDeliveryOrderAdapter.MyViewHolder for ButterKnife. bind
 * looks up each id in source, the holder's item view, and stores the view, cast to the field's
 * type, in the matching field. unbind sets those same eighteen fields back to null. The ids here
 * must match the @Bind annotations on MyViewHolder, whose constructor starts this binding through
 * ButterKnife.bind for every row except the header.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

/**
 * The T bound lets bind assign the holder's package-private fields directly, which works because
 * this class is in the same package as the adapter.
 */
public class WaitDeliveryOrderAdapter$MyViewHolder$$ViewBinder<T extends WaitDeliveryOrderAdapter.MyViewHolder> implements ViewBinder<T> {
  /**
   * Each pair of calls binds one field. findRequiredView fails at once if the id is not in source,
   * and the quoted field name appears only in that error text. castView converts the view to the
   * field's declared type, so a widget of another class in the layout fails here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This is the one id that carries the on-delivery item prefix. It still has to exist in the
    // item_wait_delivery_order layout that buildViewHolder inflates, or bind fails for every row.
    view = finder.findRequiredView(source, R.id.item_on_delivery_order_message_tv, "field 'message'");
    target.message = finder.castView(view, R.id.item_on_delivery_order_message_tv, "field 'message'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_id, "field 'order_id'");
    target.order_id = finder.castView(view, R.id.item_wait_delivery_order_id, "field 'order_id'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_remain_time, "field 'remian_time'");
    target.remian_time = finder.castView(view, R.id.item_wait_delivery_order_remain_time, "field 'remian_time'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_remain_seq, "field 'orderSeq'");
    target.orderSeq = finder.castView(view, R.id.item_wait_delivery_order_remain_seq, "field 'orderSeq'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_remain_name, "field 'remian_name'");
    target.remian_name = finder.castView(view, R.id.item_wait_delivery_order_remain_name, "field 'remian_name'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_remain_name_over_time_img, "field 'remian_name_over_time_img'");
    target.remian_name_over_time_img = finder.castView(view, R.id.item_wait_delivery_order_remain_name_over_time_img, "field 'remian_name_over_time_img'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.item_wait_delivery_order_addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_wait_delivery_order_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_telphone, "field 'telphone'");
    target.telphone = finder.castView(view, R.id.item_wait_delivery_order_telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_deliver_time, "field 'delivery_time'");
    target.delivery_time = finder.castView(view, R.id.item_wait_delivery_order_deliver_time, "field 'delivery_time'");
    // totalView is the row container that bindItem later gives a WaitDeliveryOrderClickListener.
    // deliveryTimeLine below is shown only for ONE_HOUR orders.
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_total, "field 'totalView'");
    target.totalView = finder.castView(view, R.id.item_wait_delivery_order_total, "field 'totalView'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_deliver_time_line, "field 'deliveryTimeLine'");
    target.deliveryTimeLine = finder.castView(view, R.id.item_wait_delivery_order_deliver_time_line, "field 'deliveryTimeLine'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_remain_time_view, "field 'remain_time_view'");
    target.remain_time_view = finder.castView(view, R.id.item_wait_delivery_order_remain_time_view, "field 'remain_time_view'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_type_view, "field 'order_type_view'");
    target.order_type_view = finder.castView(view, R.id.item_wait_delivery_order_type_view, "field 'order_type_view'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_type, "field 'order_type_tv'");
    target.order_type_tv = finder.castView(view, R.id.item_wait_delivery_order_type, "field 'order_type_tv'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_first_order_icon, "field 'first_order_icon'");
    target.first_order_icon = finder.castView(view, R.id.item_wait_delivery_order_first_order_icon, "field 'first_order_icon'");
    // selectImg receives a new ItemSelectClickListener on each bindItem call.
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_select_img, "field 'selectImg'");
    target.selectImg = finder.castView(view, R.id.item_wait_delivery_order_select_img, "field 'selectImg'");
    view = finder.findRequiredView(source, R.id.item_wait_delivery_order_distance, "field 'order_distance'");
    target.order_distance = finder.castView(view, R.id.item_wait_delivery_order_distance, "field 'order_distance'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the holder stops holding its
   * views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.message = null;
    target.order_id = null;
    target.remian_time = null;
    target.orderSeq = null;
    target.remian_name = null;
    target.remian_name_over_time_img = null;
    target.addr = null;
    target.name = null;
    target.telphone = null;
    target.delivery_time = null;
    target.totalView = null;
    target.deliveryTimeLine = null;
    target.remain_time_view = null;
    target.order_type_view = null;
    target.order_type_tv = null;
    target.first_order_icon = null;
    target.selectImg = null;
    target.order_distance = null;
  }
}

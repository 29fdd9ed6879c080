/*
 * Implements ButterKnife's ViewBinder for the delivery order row holder. bind finds each required
 * view by id in the source and casts it into the holder field of the same name. That covers the
 * order codes, status, receiver details, time, first-order image, the clickable container and the
 * rating pair. unbind nulls the same eleven fields.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class MyDeliveryDataListOrderListAdapter$MyViewHolder$$ViewBinder<T extends MyDeliveryDataListOrderListAdapter$MyViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field name if the id is absent, so the row layout must
    // declare every id listed here.
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_id, "field 'order_id'");
    target.order_id = finder.castView(view, R.id.item_today_delivery_data_order_list_id, "field 'order_id'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_status, "field 'status'");
    target.status = finder.castView(view, R.id.item_today_delivery_data_order_list_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_today_delivery_data_order_list_name, "field 'name'");
    // castView returns the view as the field's declared type, which for this field is
    // TelePhoneTextView, not a plain TextView.
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_telphone, "field 'telphone'");
    target.telphone = finder.castView(view, R.id.item_today_delivery_data_order_list_telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_deliver_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_today_delivery_data_order_list_deliver_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_addr, "field 'adddr'");
    target.adddr = finder.castView(view, R.id.item_today_delivery_data_order_list_addr, "field 'adddr'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_fadan_id, "field 'fadanId'");
    target.fadanId = finder.castView(view, R.id.item_today_delivery_data_order_list_fadan_id, "field 'fadanId'");
    // The first-order image is only toggled between VISIBLE and INVISIBLE by the adapter, so it
    // must exist in every row.
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_first_order_img, "field 'first_order_img'");
    target.first_order_img = finder.castView(view, R.id.item_today_delivery_data_order_list_first_order_img, "field 'first_order_img'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_order_list_total, "field 'totalView'");
    target.totalView = finder.castView(view, R.id.item_today_delivery_data_order_list_total, "field 'totalView'");
    // The rating bar and the no-rating text are bound as a pair; the adapter shows exactly one of
    // them per row.
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_rating_bar, "field 'rating_bar'");
    target.rating_bar = finder.castView(view, R.id.item_today_delivery_data_rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_no_rating, "field 'rating_no'");
    target.rating_no = finder.castView(view, R.id.item_today_delivery_data_no_rating, "field 'rating_no'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, every field is null, and the holder must be bound again before the
    // adapter reads it.
    target.order_id = null;
    target.status = null;
    target.name = null;
    target.telphone = null;
    target.time = null;
    target.adddr = null;
    target.fadanId = null;
    target.first_order_img = null;
    target.totalView = null;
    target.rating_bar = null;
    target.rating_no = null;
  }
}

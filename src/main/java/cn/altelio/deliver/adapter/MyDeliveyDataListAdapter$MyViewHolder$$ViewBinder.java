package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

/**
 * ButterKnife binder for MyDeliveyDataListAdapter.MyViewHolder: looks each bound field up by id in the row view.
 * findRequiredView throws when an id is absent, so only rows of the item layout can be bound.
 */
public class MyDeliveyDataListAdapter$MyViewHolder$$ViewBinder<T extends MyDeliveyDataListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_list_wavecode, "field 'deliveryWaveCode'");
    target.deliveryWaveCode = finder.castView(view, R.id.item_today_delivery_data_list_wavecode, "field 'deliveryWaveCode'");
    view = finder.findRequiredView(source, R.id.item_today_delivery_data_list_recyclelist, "field 'orderList'");
    target.orderList = finder.castView(view, R.id.item_today_delivery_data_list_recyclelist, "field 'orderList'");
  }

  /**
   * Clears every field bind sets, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.deliveryWaveCode = null;
    target.orderList = null;
  }
}

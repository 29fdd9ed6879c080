package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

/**
 * ButterKnife binder for OrderDetailGoodListAdapter.ViewHolder: looks each bound field up by id in the row view.
 * findRequiredView throws when an id is absent, so only rows of the item layout can be bound.
 */
public class OrderDetailGoodListAdapter$ViewHolder$$ViewBinder<T extends OrderDetailGoodListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_detail_good_list_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_order_detail_good_list_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_order_detail_good_list_num, "field 'num'");
    target.num = finder.castView(view, R.id.item_order_detail_good_list_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.item_order_detail_good_list_good_id, "field 'good_id'");
    target.good_id = finder.castView(view, R.id.item_order_detail_good_list_good_id, "field 'good_id'");
  }

  /**
   * Clears every field bind sets, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.num = null;
    target.good_id = null;
  }
}

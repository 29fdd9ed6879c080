package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

/**
 * ButterKnife binder for ScanGoodsListAdapter.MyViewHolder: looks each bound field up by id in the row view.
 * findRequiredView throws when an id is absent, so only rows of the item layout can be bound.
 */
public class ScanGoodsListAdapter$MyViewHolder$$ViewBinder<T extends ScanGoodsListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_scan_goods_list_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_scan_goods_list_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_scan_goods_list_num, "field 'num'");
    target.num = finder.castView(view, R.id.item_scan_goods_list_num, "field 'num'");
  }

  /**
   * Clears every field bind sets, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.num = null;
  }
}

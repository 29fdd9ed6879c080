/*
 * Binds the dialog's goods list and OK button to their layout views by id; unbind drops both
 * references again.
 */
package cn.altelio.deliver.view;

import android.view.View;

import cn.altelio.deliver.R;

public class ScanGoodsListDialog$$ViewBinder<T extends cn.altelio.deliver.view.ScanGoodsListDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is missing from source, so a
   * layout mismatch shows up at bind time.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_scan_goods_list, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.dialog_scan_goods_list, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.dialog_scan_goods_list_ok_btn, "field 'okBut'");
    target.okBut = finder.castView(view, R.id.dialog_scan_goods_list_ok_btn, "field 'okBut'");
  }

  /**
   * Clears both fields so the views are no longer held through the dialog.
   */
  @Override public void unbind(T target) {
    target.goodsList = null;
    target.okBut = null;
  }
}

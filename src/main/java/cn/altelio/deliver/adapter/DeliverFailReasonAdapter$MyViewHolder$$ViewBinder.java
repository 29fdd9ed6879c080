/*
 * Implements ButterKnife's ViewBinder for the fail-reason row holder: bind looks up three required
 * views by id in the source and casts each into the holder field of the same name, and unbind
 * clears those same fields.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class DeliverFailReasonAdapter$MyViewHolder$$ViewBinder<T extends DeliverFailReasonAdapter$MyViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the id is missing, so the row layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.item_deliver_fail_reason_list_checked_img, "field 'checked_img'");
    target.checked_img = finder.castView(view, R.id.item_deliver_fail_reason_list_checked_img, "field 'checked_img'");
    view = finder.findRequiredView(source, R.id.item_deliver_fail_reason_list_msg, "field 'reason_msg'");
    target.reason_msg = finder.castView(view, R.id.item_deliver_fail_reason_list_msg, "field 'reason_msg'");
    view = finder.findRequiredView(source, R.id.item_deliver_fail_reason_list_line, "field 'item_line'");
    target.item_line = finder.castView(view, R.id.item_deliver_fail_reason_list_line, "field 'item_line'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views, so they must not be read
    // again until bind runs.
    target.checked_img = null;
    target.reason_msg = null;
    target.item_line = null;
  }
}

/*
 * Implements ButterKnife's ViewBinder for the miss-reason item holder, binding and clearing its
 * single RadiusButton field.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class MissReasonListAdapter$MyViewHolder$$ViewBinder<T extends MissReasonListAdapter$MyViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView returns the found view as the field's type, RadiusButton.
    view = finder.findRequiredView(source, R.id.item_miss_reason_list_button, "field 'radiusButton'");
    target.radiusButton = finder.castView(view, R.id.item_miss_reason_list_button, "field 'radiusButton'");
  }

  @Override
  public void unbind(T target) {
    target.radiusButton = null;
  }
}

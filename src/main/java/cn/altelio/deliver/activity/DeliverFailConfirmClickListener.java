/*
 * Passes a click to DeliverFailActivity.comfirmOnClick; ButterKnife's debouncing base ignores
 * clicks on any view until its posted re-enable runs, so a quick double tap calls it once.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverFailConfirmClickListener extends DebouncingOnClickListener {
  final DeliverFailActivity$$ViewBinder binder;

  final DeliverFailActivity activity;

  DeliverFailConfirmClickListener(DeliverFailActivity$$ViewBinder binder, DeliverFailActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.comfirmOnClick(view);
  }
}

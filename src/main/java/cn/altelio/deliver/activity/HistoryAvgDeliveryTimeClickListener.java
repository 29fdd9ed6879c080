/*
 * Forwards a click to HistoryActivity.avgDeliveryTimeClick through ButterKnife's debouncing base,
 * which drops clicks on any view until its posted re-enable runs, so a double tap fires once.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryAvgDeliveryTimeClickListener extends DebouncingOnClickListener {
  final HistoryActivity$$ViewBinder binder;

  final HistoryActivity activity;

  HistoryAvgDeliveryTimeClickListener(HistoryActivity$$ViewBinder binder, HistoryActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.avgDeliveryTimeClick(view);
  }
}

/*
 * Forwards a click to HistoryActivity.lmClick; ButterKnife's debouncing base drops further clicks
 * on any view until its posted re-enable runs, so a double tap fires once.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryLmClickListener extends DebouncingOnClickListener {
  final HistoryActivity$$ViewBinder binder;

  final HistoryActivity activity;

  HistoryLmClickListener(HistoryActivity$$ViewBinder binder, HistoryActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.lmClick(view);
  }
}

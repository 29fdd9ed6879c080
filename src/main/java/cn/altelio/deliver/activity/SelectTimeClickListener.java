/*
 * Debounced click handler wired with DeliverFailActivity's view binder; each tap the base class
 * lets through calls selectTime on the held activity, passing the view.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTimeClickListener extends DebouncingOnClickListener {
  final DeliverFailActivity$$ViewBinder binder;
  final DeliverFailActivity activity;

  SelectTimeClickListener(DeliverFailActivity$$ViewBinder binder, DeliverFailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectTime(view);
  }
}

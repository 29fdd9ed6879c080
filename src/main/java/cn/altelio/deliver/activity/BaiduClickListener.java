/*
 * Debounced click handler wired with BugActivity's view binder; each tap the base class lets
 * through calls baiduTest on the activity with the view.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaiduClickListener extends DebouncingOnClickListener {
  final BugActivity$$ViewBinder binder;
  final BugActivity activity;

  BaiduClickListener(BugActivity$$ViewBinder binder, BugActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.baiduTest(view);
  }
}

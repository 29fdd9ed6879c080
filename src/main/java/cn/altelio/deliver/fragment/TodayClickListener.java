/*
 * Forwards each debounced click on a bound view to UserFragment.todayClinck, keeping the
 * UserFragment$$ViewBinder that created it next to the target fragment.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TodayClickListener extends DebouncingOnClickListener {  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  TodayClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.todayClinck(view);
  }
}

/*
 * Debounced click handler that passes the clicked view to the fragment's exitLogin method; taps
 * arriving in quick succession after the first are ignored.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitLoginClickListener2 extends DebouncingOnClickListener {
  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  ExitLoginClickListener2(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.exitLogin(view);
  }
}

/*
 * Click handler that forwards a debounced click to the fragment's changeshop method, so rapid
 * repeat taps are dropped by the base class.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeShopClickListener extends DebouncingOnClickListener {
  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  ChangeShopClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.changeshop(view);
  }
}

package cn.altelio.deliver.fragment;

import android.view.View;

import cn.altelio.deliver.view.ViewClickCallback;

class OnDeliverySearchListener implements ViewClickCallback {
  final OnDeliveryFragment fragment;

  OnDeliverySearchListener(OnDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onViewClick(View view) {
    // The field takes focus before the keyboard opens so typing lands there.
    this.fragment.mSearchTitle_rel.setVisibility(View.VISIBLE);
    this.fragment.mSearchText_edit.requestFocus();
    this.fragment.showKeyboard();
  }
}

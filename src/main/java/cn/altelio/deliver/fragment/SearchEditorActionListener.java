package cn.altelio.deliver.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final WaitDeliveryFragment fragment;

  SearchEditorActionListener(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    // Only action 3, the IME search action, runs a search; all other actions return at once.
    switch (actionId) {
    case 0:
    case 1:
    case 2:
    default:
      return false;
    case 3:
    }
    if (!TextUtils.isEmpty(this.fragment.searchKeyword)) {
      this.fragment.hideSearchKeyboard();
      this.fragment.loadData(true);
    }
    // False leaves the event unconsumed in every case.
    return false;
  }
}

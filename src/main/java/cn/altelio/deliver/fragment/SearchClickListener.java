/*
 * Search button handler for the waiting list: with a non-empty keyword, it hides the search
 * keyboard and calls loadData(true); an empty keyword does nothing.
 */
package cn.altelio.deliver.fragment;

import android.text.TextUtils;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
  final WaitDeliveryFragment fragment;

  SearchClickListener(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (!TextUtils.isEmpty(this.fragment.searchKeyword)) {
      this.fragment.hideSearchKeyboard();
      this.fragment.loadData(true);
    }
  }
}

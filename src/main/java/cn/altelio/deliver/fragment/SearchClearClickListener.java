/*
 * Clears the search on the waiting list by emptying both the stored keyword and the text in the
 * search field; no reload follows.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
  final WaitDeliveryFragment fragment;

  SearchClearClickListener(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.searchKeyword = "";
    this.fragment.mSearchText_edit.setText("");
  }
}

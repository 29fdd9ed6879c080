/*
 * Refresh button handler for the waiting list: it clears the search before calling loadData(true),
 * so the reload follows the cleared search.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

class WaitDeliveryRefreshClickListener implements View.OnClickListener {
  final WaitDeliveryFragment fragment;

  WaitDeliveryRefreshClickListener(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.clearSearch();
    this.fragment.loadData(true);
  }
}

/*
 * Item click listener that hands the list and ConfirmDialog given to create, plus every
 * onItemClick argument, to UserFragment2.onShopSelected.
 */
package cn.altelio.deliver.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import cn.altelio.deliver.view.ConfirmDialog;

final class UserFragment2ItemClickListener implements AdapterView.OnItemClickListener {
  private final UserFragment2 fragment;

  /**
   * Captured once at creation and never re-read. The position passed to onShopSelected only lines
   * up with this list if it is the list the adapter displays.
   */
  private final List list;

  private final ConfirmDialog target;

  private UserFragment2ItemClickListener(UserFragment2 fragment, List list, ConfirmDialog target) {
    this.fragment = fragment;
    this.list = list;
    this.target = target;
  }

  public static AdapterView.OnItemClickListener create(UserFragment2 fragment, List list,
      ConfirmDialog target) {
    return new UserFragment2ItemClickListener(fragment, list, target);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    fragment.onShopSelected(list, target, parent, view, position, id);
  }
}

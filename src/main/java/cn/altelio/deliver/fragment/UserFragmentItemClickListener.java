/*
 * Item click listener that holds the fragment, a list and a ConfirmDialog captured at creation. On
 * each item click it hands all three to onShopItemClick, together with the parent, clicked view,
 * position and row id.
 */
package cn.altelio.deliver.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.altelio.deliver.view.ConfirmDialog;

import java.util.List;

final class UserFragmentItemClickListener implements AdapterView.OnItemClickListener {
  private final UserFragment fragment;
  private final List list;
  private final ConfirmDialog dialog;

  private UserFragmentItemClickListener(UserFragment fragment, List list, ConfirmDialog dialog) {
    this.fragment = fragment;
    this.list = list;
    this.dialog = dialog;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    fragment.onShopItemClick(list, dialog, parent, view, position, id);
  }

  /**
   * The list is stored as passed, so later changes to it are seen by the click handler.
   */
  public static AdapterView.OnItemClickListener create(UserFragment fragment, List list,
      ConfirmDialog dialog) {
    return new UserFragmentItemClickListener(fragment, list, dialog);
  }
}

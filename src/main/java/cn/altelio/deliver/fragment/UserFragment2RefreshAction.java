/*
 * Pull-to-refresh listener, obtained through create, that calls UserFragment2.refresh each time
 * the swipe layout reports a refresh gesture.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

final class UserFragment2RefreshAction implements OnRefreshListener{
  private final UserFragment2 fragment;

  private UserFragment2RefreshAction(UserFragment2 fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(UserFragment2 fragment) {
    return new UserFragment2RefreshAction(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refresh();
  }
}

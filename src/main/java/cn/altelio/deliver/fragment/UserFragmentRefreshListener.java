/*
 * Pull-to-refresh listener whose onRefresh simply calls the fragment's refreshUserInfo; create is
 * the only way to get one because the constructor is private.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.view.swipetoloadlayout.OnRefreshListener;

final class UserFragmentRefreshListener implements OnRefreshListener {
  private final UserFragment fragment;

  private UserFragmentRefreshListener(UserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.refreshUserInfo();
  }

  public static OnRefreshListener create(UserFragment fragment) {
    return new UserFragmentRefreshListener(fragment);
  }
}

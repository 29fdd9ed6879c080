/*
 * Bottom-navigation callback that passes only the tapped item's position on to
 * MainActivity.selectTab.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.view.BottomNavigatorItemClickListener;

class MainItemClickListener implements BottomNavigatorItemClickListener {
  final MainActivity activity;

  MainItemClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position, View view) {
    activity.selectTab(position);
  }
}

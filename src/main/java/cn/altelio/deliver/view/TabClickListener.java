package cn.altelio.deliver.view;

import android.view.View;

/**
 * Click on one tab of MainBottomTabView. The listener is read at click time, so one set after the
 * tabs were built is still called.
 */
class TabClickListener implements View.OnClickListener {
    final MainBottomTabView tabView;
    final int index;

    TabClickListener(MainBottomTabView tabView, int index) {
        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (tabView.listener != null) {
            tabView.listener.onItemClick(index, v);
        }
    }
}

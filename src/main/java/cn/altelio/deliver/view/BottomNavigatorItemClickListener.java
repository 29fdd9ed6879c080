package cn.altelio.deliver.view;

import android.view.View;

/**
 * Told which tab of MainBottomTabView was tapped: position 0, 1 or 2, and the tapped tab view.
 */
public interface BottomNavigatorItemClickListener {
    void onItemClick(int position, View v);
}

/*
 * When the title's search entry is selected, shows the search bar, moves focus into the search
 * text box and then opens the keyboard, so typed input lands in that box.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.CommonTitleSelectListener;

/**
 * TodayDeliveryDataActivity - 打开搜索监听
 */
class TodayDataSearchOpenListener implements CommonTitleSelectListener {
    final TodayDeliveryDataActivity activity;

    TodayDataSearchOpenListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(CommonTitle title) {
        activity.mSearchTitle_rel.setVisibility(View.VISIBLE);
        activity.mSearchText_edit.requestFocus();
        activity.showKeyboard();
    }
}

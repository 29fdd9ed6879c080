package cn.altelio.deliver.activity;

import android.view.View;

/**
 * TodayDeliveryDataActivity - 搜索框清除按钮监听
 */
class TodayDataClearSearchListener implements View.OnClickListener {
    final TodayDeliveryDataActivity activity;

    TodayDataClearSearchListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empties the keyword and the box, hides the clear icon and reloads the unfiltered list.
        activity.searchKeyword = "";
        activity.mSearchTextClear_iv.setVisibility(View.GONE);
        activity.mSearchText_edit.setText("");
        activity.loadData(true);
    }
}

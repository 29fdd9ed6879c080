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
        // Only the keyword and the clear icon change. The edit box text and the loaded data stay
        // as they are.
        activity.searchKeyword = "";
        activity.mSearchTextClear_iv.setVisibility(View.GONE);
    }
}

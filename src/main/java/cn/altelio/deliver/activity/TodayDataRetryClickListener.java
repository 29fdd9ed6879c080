/*
 * On click, clears the search first and only then calls loadData(true), so the reload runs after
 * the search state is cleared.
 */
package cn.altelio.deliver.activity;

import android.view.View;

/**
 * TodayDeliveryDataActivity - 清除搜索并重新加载数据
 */
class TodayDataRetryClickListener implements View.OnClickListener {
    final TodayDeliveryDataActivity activity;

    TodayDataRetryClickListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSearch();
        activity.loadData(true);
    }
}

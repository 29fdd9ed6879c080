/*
 * Submit-button counterpart of the IME search action: with a non-empty, non-null searchKeyword it
 * hides the keyboard and reloads through loadData(true); otherwise the click is ignored.
 */
package cn.altelio.deliver.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * TodayDeliveryDataActivity - 搜索提交按钮监听
 */
class TodayDataSearchSubmitListener implements View.OnClickListener {
    final TodayDeliveryDataActivity activity;

    TodayDataSearchSubmitListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.searchKeyword)) {
            activity.hideKeyboard();
            activity.loadData(true);
        }
    }
}

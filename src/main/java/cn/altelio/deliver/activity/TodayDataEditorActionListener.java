/*
 * Handles the search box's IME search action. When the activity's searchKeyword is non-empty and
 * non-null, it hides the keyboard and reloads the list with loadData(true); other actions and an
 * empty keyword do nothing.
 */
package cn.altelio.deliver.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * TodayDeliveryDataActivity - 搜索框编辑器动作监听
 */
class TodayDataEditorActionListener implements TextView.OnEditorActionListener {
    final TodayDeliveryDataActivity activity;

    TodayDataEditorActionListener(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (!TextUtils.isEmpty(activity.searchKeyword)) {
                    activity.hideKeyboard();
                    activity.loadData(true);
                }
                break;
        }
        // Returning false leaves the action unconsumed in every case.
        return false;
    }
}

package cn.altelio.deliver.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * TodayDeliveryDataActivity - copies the trimmed search text into searchKeyword and shows the
 * clear icon only while there is text. It does not start a search.
 */
class TodayDataSearchTextWatcher implements TextWatcher {
    final TodayDeliveryDataActivity activity;

    TodayDataSearchTextWatcher(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        activity.searchKeyword = keyword;
        activity.mSearchTextClear_iv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }
}

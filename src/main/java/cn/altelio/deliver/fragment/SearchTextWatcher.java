/*
 * One text watcher serves either search fragment, chosen by which constructor built it.
 */
package cn.altelio.deliver.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * WaitDeliveryFragment / OnDeliveryFragment - copies the trimmed search text into searchKeyword
 * and shows the clear icon only while there is text. It does not start a search.
 */
class SearchTextWatcher implements TextWatcher {
    /**
     * Each constructor sets exactly one of these two fields and leaves the other null.
     */
    final WaitDeliveryFragment waitDeliveryFragment;
    final OnDeliveryFragment onDeliveryFragment;

    SearchTextWatcher(WaitDeliveryFragment fragment) {
        this.waitDeliveryFragment = fragment;
        this.onDeliveryFragment = null;
    }

    SearchTextWatcher(OnDeliveryFragment fragment) {
        this.waitDeliveryFragment = null;
        this.onDeliveryFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The text is trimmed first, so "  ab " stores "ab" and shows the clear icon, while "   "
     * stores an empty string and hides it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        int clearVisibility = TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE;
        if (waitDeliveryFragment != null) {
            waitDeliveryFragment.searchKeyword = keyword;
            waitDeliveryFragment.mSearchClear_iv.setVisibility(clearVisibility);
        } else {
            onDeliveryFragment.searchKeyword = keyword;
            onDeliveryFragment.mSearchTextClear_iv.setVisibility(clearVisibility);
        }
    }
}

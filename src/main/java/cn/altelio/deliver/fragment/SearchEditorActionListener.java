/*
 * Runs a search in the waiting list from the keyboard's search action: with a non-empty keyword,
 * it hides the search keyboard and calls loadData(true).
 */
package cn.altelio.deliver.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final WaitDeliveryFragment fragment;

  SearchEditorActionListener(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    // Only the IME search action runs a search; all other actions return at once.
    switch (actionId) {
    case EditorInfo.IME_ACTION_UNSPECIFIED:
    case EditorInfo.IME_ACTION_NONE:
    case EditorInfo.IME_ACTION_GO:
    default:
      return false;
    case EditorInfo.IME_ACTION_SEARCH:
    }
    // A null or empty keyword leaves the list as it is and sends no request.
    if (!TextUtils.isEmpty(this.fragment.searchKeyword)) {
      this.fragment.hideSearchKeyboard();
      this.fragment.loadData(true);
    }
    // The result is always false, so the action is never consumed and the editor's default
    // handling still runs.
    return false;
  }
}

/*
 * Reacts to load events from the activity's JS web view. A failed load falls back to failUrl when
 * both it and the web view are set, and each finished page is reported to onUrlChanged.
 * onReceivedTitle skips URL-like titles, stores the rest as currentTab, and, if the title view
 * exists, sets its text, hides the right button and picks tab and back-button visibility.
 */
package cn.altelio.deliver.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import cn.altelio.deliver.jsbridge.OnJSWebViewLoadListener;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

/**
 * WebActivity - JSWebView加载监听
 */
class WebViewLoadListener implements OnJSWebViewLoadListener {
    final WebActivity activity;

    WebViewLoadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadFail() {
        LogUtils.log("pt_web_view加载url失败");
        if (this.activity.failUrl != null && this.activity.jsWebView != null) {
            this.activity.jsWebView.loadUrl(this.activity.failUrl);
        }
    }

    @Override
    public void onPageStart(String url) {
        LogUtils.log("onPageStart():" + url);
    }

    @Override
    public void onReceivedTitle(String title) {
        // A title counts as a URL when URLUtil accepts it or when it holds both a dot and a slash,
        // so "a.b/c" is dropped; returning here leaves currentTab and the title view unchanged.
        if (URLUtil.isValidUrl(title) || (title.contains(".") && title.contains("/"))) {
            LogUtils.log("url地址会赋值title。所以在此过滤一下：" + title);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = "示例速运";
        }
        this.activity.currentTab = title;
        LogUtils.log("H5标题设置为：" + title);
        // The title view is null once the activity is unbound; there is nothing left to update.
        if (activity.altelioTitleView == null) {
            return;
        }
        activity.altelioTitleView.setTitleMessage(title);
        activity.altelioTitleView.setBtnRightVisibility(View.GONE);
        String userType = SessionUtils.getUserRoles();
        LogUtils.log("用户类型：" + userType);
        // Waybill tabs show only on the 运单 page, and only for user roles "3040".
        if (title.equals(WebActivity.TAB_TWO) && "3040".equals(userType)) {
            activity.altelioTitleView.setTabVisibility(View.VISIBLE);
        } else {
            activity.altelioTitleView.setTabVisibility(View.GONE);
        }
        // The four top-level tab titles hide the back button; any other title, including the
        // default, shows it.
        if (WebActivity.TAB_ONE.equals(title) || WebActivity.TAB_TWO.equals(title)
                || WebActivity.TAB_THREE.equals(title) || WebActivity.TAB_FOUR.equals(title)) {
            activity.altelioTitleView.setIBBack(View.GONE);
        } else {
            activity.altelioTitleView.setIBBack(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinish(String url) {
        LogUtils.log("onPageFinish():" + url);
        activity.onUrlChanged(url);
    }
}

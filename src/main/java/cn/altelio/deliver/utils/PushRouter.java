package cn.altelio.deliver.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.altelio.deliver.activity.WebActivity;

/**
 * Opens the page named by a pushed link_path.
 */
public class PushRouter {

    /**
     * Does nothing for null or "". A path without a scheme is taken as relative to
     * UrlConstants.baseUrl (an assumption: the push payload format is not in the tree).
     */
    public static void route(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = UrlConstants.baseUrl + (url.startsWith("/") ? url.substring(1) : url);
        }
        LogUtils.log("推送打开页面:" + url);
        WebActivity.startWithBrowser(activity, url, "");
    }
}

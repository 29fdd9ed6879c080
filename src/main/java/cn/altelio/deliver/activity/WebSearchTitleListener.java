/*
 * Forwards a selection of the title's search entry to the page by calling
 * PtUbossJsInterface.clickSearch with the activity's jsWebView; nothing else changes on the native
 * side.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.jsbridge.PtUbossJsInterface;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.CommonTitleSelectListener;

/**
 * WebActivity - SearchTitle监听
 */
class WebSearchTitleListener implements CommonTitleSelectListener {
    final WebActivity activity;

    WebSearchTitleListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(CommonTitle title) {
        PtUbossJsInterface.clickSearch(activity.jsWebView);
    }
}

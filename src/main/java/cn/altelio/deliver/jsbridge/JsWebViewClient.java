/*
 * Logs WebView navigation, replaces the WebView with an inflated error view when the network is
 * down or a load fails, and serves certain resource URLs from H5JsCacheHelper. Page start and
 * finish go to an optional listener. onPageStarted clears the error flag and may show the error
 * page; onReceivedError always shows it. onPageFinished restores the WebView only if no error was
 * flagged during that load and the network is available. The error view shares the WebView's
 * LinearLayout parent.
 */
package cn.altelio.deliver.jsbridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NetworkUtils;

import cn.altelio.deliver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * WebViewClient主要帮助WebView处理各种通知、请求事件。
 */
public class JsWebViewClient extends WebViewClient {
    public List<String> absolute_history = new ArrayList<>();
    /**
     * True once the error view is shown for the current load; onPageStarted clears it, and
     * onPageFinished reads it to decide whether to restore the WebView.
     */
    private boolean mIsErrorPage;
    /**
     * Inflated once by initErrorPage and reused for every later error.
     */
    private View mErrorView;
    private String loadurl;
    private OnJsWebViewClientListener onJsWebViewClientListener;

    public JsWebViewClient(Context context) {
    }

    /**
     * After this, page start and finish are no longer forwarded until a new listener is set.
     */
    public void clearListener() {
        onJsWebViewClientListener = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.log("shouldOverrideUrlLoading(): " + url);

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        LogUtils.log("onLoadResource()" + url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String loadurl, Bitmap favicon) {
        LogUtils.log("onPageStarted(): " + loadurl);
        // The flag is cleared before the network check, so a fresh load does not inherit the
        // previous page's error state.
        mIsErrorPage = false;
        this.loadurl = loadurl;
        if (onJsWebViewClientListener != null) {
            onJsWebViewClientListener.onPageStarted(loadurl);
        }

        // With no network, the error view is shown right away, before any request has failed.
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorPage(view);
        }
        super.onPageStarted(view, loadurl, favicon);
    }

    protected void showErrorPage(WebView view) {
        // Requires the WebView's parent to be a LinearLayout, or this cast fails.
        LinearLayout webParentView = (LinearLayout) view.getParent();
        initErrorPage(view, webParentView);
        mErrorView.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        mIsErrorPage = true;
    }

    protected void hideErrorPage(WebView view) {
        view.setVisibility(View.VISIBLE);
        // mErrorView is null if no error was ever shown, so in that case only the WebView is made
        // visible.
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        mIsErrorPage = false;
    }

    protected void initErrorPage(final WebView view, LinearLayout webParentView) {
        // Runs only the first time; later calls reuse the same view and listener.
        if (mErrorView == null) {
            mErrorView = View.inflate(view.getContext(), R.layout.jsbridge_web_error, null);
            Button reloadButton = (Button) mErrorView.findViewById(R.id.jsbridge_web_error_reload_button);
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogUtils.log("mWebView.reload();");
                    TCAGentH5Error(view);
                    // The reload goes through onPageStarted again, which clears the error flag and
                    // checks the network again.
                    view.reload();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Inserted at index 0 of the WebView's parent and filling it; showErrorPage hides the
            // WebView so only this view shows.
            webParentView.addView(mErrorView, 0, params);
            // mErrorView 初始状态应该是不点击的
            mErrorView.setOnClickListener(null);
            // 清除缓存
            view.clearCache(true);
        }
    }

    final void TCAGentH5Error(WebView view) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtils.log("onReceivedError() errorCode: " + errorCode +
                " description: " + description);
        // This sets mIsErrorPage, so the following onPageFinished leaves the error view in place.
        showErrorPage(view);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * 协议页面不通知历史记录
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        LogUtils.log("doUpdateVisitedHistory()" + url);
        // Only this exact asset URL skips the superclass call; any other URL, including this one
        // with a query or fragment, is passed on.
        if (url.equals("file:///android_asset/protocol.html")) {
            LogUtils.log("不通知历史");
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (onJsWebViewClientListener != null) {
            onJsWebViewClientListener.onPageFinished(url);
        }

        // Example: if the device was offline at onPageStarted, the flag stays true and the error
        // view remains even if the network is back by now; only a reload clears it.
        if (!mIsErrorPage && NetworkUtils.isNetworkAvailable()) {
            hideErrorPage(view);
        }
        LogUtils.log("onPageFinished(): " + url);
        // The loop only logs each back/forward entry URL and changes nothing.
        WebBackForwardList copyBackForwardList = view.copyBackForwardList();
        LogUtils.log("WebBackForwardList.size():" + copyBackForwardList.getSize());
        if (copyBackForwardList != null) {
            for (int i = 0; i < copyBackForwardList.getSize(); i++) {
                if (copyBackForwardList.getItemAtIndex(i) != null) {
                    LogUtils.log(copyBackForwardList.getItemAtIndex(i).getUrl());
                } else {
                    LogUtils.log("list.getItemAtIndex(i)==null");
                }
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        WebResourceResponse webResourceResponse;


        // Only URLs that contain either helper marker are looked up in H5JsCacheHelper; a null
        // result falls back to the superclass, which by default lets WebView load normally.
        if (url.contains(H5JsCacheHelper.BUILT) || url.contains(H5JsCacheHelper.CMS)) {
            LogUtils.log("shouldInterceptRequest start:" + url);
            webResourceResponse = H5JsCacheHelper.interceptorUrl(url);
            if (webResourceResponse != null) {
                LogUtils.log("webResourceResponse!=null");
                LogUtils.log("shouldInterceptRequest over:" + url);
            } else {
                LogUtils.log("webResourceResponse==null");
                LogUtils.log("shouldInterceptRequest over:" + url);
                webResourceResponse = super.shouldInterceptRequest(view, request);
            }
        } else {
            webResourceResponse = super.shouldInterceptRequest(view, request);
        }


        return webResourceResponse;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResourceResponse;


        if (url.contains(H5JsCacheHelper.BUILT) || url.contains(H5JsCacheHelper.CMS)) {
            LogUtils.log("shouldInterceptRequest start:" + url);
            webResourceResponse = H5JsCacheHelper.interceptorUrl(url);
            if (webResourceResponse != null) {
                LogUtils.log("webResourceResponse!=null");
                LogUtils.log("shouldInterceptRequest over:" + url);
            } else {
                LogUtils.log("webResourceResponse==null");
                LogUtils.log("shouldInterceptRequest over:" + url);
                webResourceResponse = super.shouldInterceptRequest(view, url);
            }
        } else {
            webResourceResponse = super.shouldInterceptRequest(view, url);
        }


        return webResourceResponse;
    }

    private void addAbsoluteHistory(String url) {
        if (absolute_history != null) {

            if (!absolute_history.contains(url)) {


                LogUtils.log("不包含该url");

                absolute_history.add(url);

            }
        }
    }


    public void setOnJsWebViewClientListener(OnJsWebViewClientListener onJsWebViewClientListener) {
        this.onJsWebViewClientListener = onJsWebViewClientListener;
    }

    /**
     * onPageStarted is called before the network check, and onPageFinished before the error view
     * may be hidden.
     */
    public interface OnJsWebViewClientListener {
        void onPageStarted(String url);

        void onPageFinished(String url);
    }
}

/*
 * WebView that configures itself in every constructor: JavaScript, file and content access and DOM
 * storage are enabled, the HTTP cache is bypassed, and a JsWebViewClient is installed. Page start
 * and finish events from that client, and load errors and titles from the chrome client added by
 * setJsJavaBean, are all forwarded to one optional OnJSWebViewLoadListener. Each forward checks
 * the listener for null, so it may be set at any time or never, and CancelWebView detaches both
 * sides.
 */
package cn.altelio.deliver.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class JSWebView extends WebView {

    private JsWebViewClient mJsWebViewClient;
    private JsWebChromeClient jsWebChromeClient;

    public JSWebView(Context context) {
        super(context);
        init(context);
    }

    public JSWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public JSWebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }


    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }


    private void init(Context context) {
        mJsWebViewClient = new JsWebViewClient(context);
        webViewSetting(this);
        this.setWebViewClient(mJsWebViewClient);
        // The anonymous listener reads the field at call time, so a listener set later still
        // receives events.
        mJsWebViewClient.setOnJsWebViewClientListener(new JsWebViewClient.OnJsWebViewClientListener() {
            @Override
            public void onPageFinished(String url) {
                if (onJSWebViewLoadListener != null){
                    onJSWebViewLoadListener.onPageFinish(url);
                }

            }

            @Override
            public void onPageStarted(String url) {
                if (onJSWebViewLoadListener != null){
                    onJSWebViewLoadListener.onPageStart(url);
                }
            }
        });

    }

    private void webViewSetting(WebView webView) {
        WebSettings setting = webView.getSettings();
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setAllowContentAccess(true);

        //不使用缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setting.setDomStorageEnabled(true);
    }

    /**
     * loadFail and onReceivedTitle are forwarded only through the chrome client set here; a second
     * call replaces the first.
     */
    public void setJsJavaBean(String jsName, Class jsJavaInteraction) {
        jsWebChromeClient = new JsWebChromeClient(jsName, jsJavaInteraction);
        setWebChromeClient(jsWebChromeClient);
        jsWebChromeClient.setOnChromeClientLoadUrlErrorListener(new JsWebChromeClient.OnChromeClientLoadUrlErrorListener() {
            @Override
            public void onLoadError() {
                if (onJSWebViewLoadListener != null){
                    onJSWebViewLoadListener.loadFail();
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                if (onJSWebViewLoadListener != null){
                    onJSWebViewLoadListener.onReceivedTitle(title);
                }
            }
        });
    }

    OnJSWebViewLoadListener onJSWebViewLoadListener;

    public void setOnJSWebViewLoadListener(OnJSWebViewLoadListener onJSWebViewLoadListener) {
        this.onJSWebViewLoadListener = onJSWebViewLoadListener;
    }

    /**
     * init always sets mJsWebViewClient, so both listeners are dropped here. The chrome client's
     * listener stays attached but then finds the field null, so no event reaches the old listener
     * afterwards.
     */
    public void CancelWebView() {
        if (mJsWebViewClient != null) {
            mJsWebViewClient.clearListener();
            onJSWebViewLoadListener = null;
        }
    }
}

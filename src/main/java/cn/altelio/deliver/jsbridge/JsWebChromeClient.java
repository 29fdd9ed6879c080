/*
 * Adds a JavaScript bridge, a load progress bar and a title-based error check to a WebView. It
 * answers JS prompts through a JsCallJava and handles alerts and console messages itself. Progress
 * callbacks inject the bridge script once per load and drive a progress bar that is created lazily
 * inside the WebView's parent. Each received title is checked against the three constants, and the
 * result goes to an optional listener. The bar is built on the first progress callback and reused
 * afterwards, so settings read at creation must be made before the first load.
 */
package cn.altelio.deliver.jsbridge;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.altelio.deliver.utils.LogUtils;

import cn.altelio.deliver.R;

/**
 * WebChromeClient主要辅助WebView处理Javascript的对话框,网站图标,网站标题等等。
 */
public class JsWebChromeClient extends WebChromeClient {
    /**
     * The three constants are matched as substrings of the page title in judgeWebViewError; only
     * the third marks an error, and only when neither of the first two appears.
     */
    public static final String JSWEBVIEWREEOR1 = "500";

    public static final String JSWEBVIEWREEOR2 = "404";
    public static final String JSWEBVIEWREEOR3 = "找不到网页";
    private final String TAG = "JsWebChromeClient";
    private JsCallJava mJsCallJava;
    /**
     * Tracks whether the bridge script has been injected for the current load; it is reset
     * whenever progress is 25 or below, so each new page gets the script again.
     */
    private boolean mIsInjectedJS;
    /**
     * Null until the first progress callback, when initProgressBar creates it; the same bar is
     * reused for every later load.
     */
    private ProgressBar progressBar = null;
    /**
     * 网页加载进度条的默认高度
     */
    private int barHeight = 6;
    private OnChromeClientLoadUrlErrorListener onChromeClientLoadUrlErrorListener;

    public JsWebChromeClient(JsCallJava jsCallJava) {
        mJsCallJava = jsCallJava;
    }

    /**
     * Builds a private bridge from the given name and class instead of taking a shared one.
     */
    public JsWebChromeClient(String objName, Class<?> cls) {
        mJsCallJava = new JsCallJava(objName, cls);
    }

    ///旧版本的控制台消息回调
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
        LogUtils.log("console:" + message + " -- From line "
                + lineNumber + " of "
                + sourceID);
    }

    ///新版本的控制台消息回调
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LogUtils.log("console:" + consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        // Returning true tells WebView the message was handled here.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        LogUtils.log("-----onJsAlert--弹窗--view--" + view);
        LogUtils.log("-----onJsAlert--弹窗--url--" + url);
        LogUtils.log("-----onJsAlert--弹窗--message--" + message);
        LogUtils.log("-----onJsAlert--弹窗--result--" + result);
        // Confirming at once and returning true means no dialog is shown and the page's alert call
        // returns immediately.
        result.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.e(TAG, "onReceivedTitle: " + title);
        judgeWebViewError(view, title);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        Log.i(TAG, "onJsBeforeUnload()");
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        Log.i(TAG, "onProgressChanged(): " + progress);
        showProgressBar(view, progress);
        // Example: progress 10 clears the flag, 40 injects and sets it, 80 skips injection, and
        // the next page's 5 clears it again.
        if (progress <= 25){
            mIsInjectedJS = false;
        }else if (!mIsInjectedJS) {
            try {
                // If loadUrl throws, the flag stays false, so the next callback above 25 retries
                // the injection.
                view.loadUrl(mJsCallJava.getPreloadInterfaceJS());
                mIsInjectedJS = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, " inject js interface completely on progress " + progress);
        }
        super.onProgressChanged(view, progress);
    }

    private void showProgressBar(WebView webView, int progress) {
        initProgressBar(webView);
        //如果进度已经走到100就不显示加载进度
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    /**
     * 设置并初始化加载Url的进度条
     *
     * @param webView
     */
    private void initProgressBar(WebView webView) {
        if (progressBar == null) {
            // The WebView's parent must be a LinearLayout, or this cast fails; the bar is inserted
            // at index 0, above the WebView.
            LinearLayout mLinearLayout = (LinearLayout) webView.getParent();
            progressBar = (ProgressBar) LayoutInflater.from(webView.getContext()).inflate(R.layout.view_progress_horizontal, null);
            progressBar.setMax(100);
            progressBar.setProgress(0);

            // 显示自定义进度条，这里不显示系统默认的，否则定义多余
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
            mLinearLayout.addView(progressBar, 0, layoutParams);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prompt text goes to the bridge, and its return value becomes the prompt's result on
        // the JS side; returning true suppresses the default prompt dialog.
        result.confirm(mJsCallJava.call(view, message));
        return true;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setProgressBarColor() {
        if (progressBar != null) {

        }
    }

    ///标题加载回调，通知监听者
    private void judgeWebViewError(WebView view, String title) {

        // Expects a non-null title. Example: a title holding only the third constant fires
        // onLoadError, while one that also holds either of the first two does not.
        if (!title.contains(JsWebChromeClient.JSWEBVIEWREEOR1) && !title.contains(JsWebChromeClient.JSWEBVIEWREEOR2) && title.contains(JsWebChromeClient.JSWEBVIEWREEOR3)) {
            if (onChromeClientLoadUrlErrorListener != null) onChromeClientLoadUrlErrorListener.onLoadError();
        }
        // Every title is forwarded, whether or not onLoadError was just fired.
        if (onChromeClientLoadUrlErrorListener != null) {
            onChromeClientLoadUrlErrorListener.onReceivedTitle(title);
        }
    }

    public void setOnChromeClientLoadUrlErrorListener(OnChromeClientLoadUrlErrorListener onChromeClientLoadUrlErrorListener) {
        this.onChromeClientLoadUrlErrorListener = onChromeClientLoadUrlErrorListener;
    }

    public interface OnChromeClientLoadUrlErrorListener {
        void onLoadError();

        void onReceivedTitle(String title);
    }
}

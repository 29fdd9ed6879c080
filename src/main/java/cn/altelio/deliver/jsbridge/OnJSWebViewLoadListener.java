/*
 * Callback contract for page title, start, finish and load-failure events.
 */
package cn.altelio.deliver.jsbridge;

public interface OnJSWebViewLoadListener {
    void onReceivedTitle(String title);

    void onPageFinish(String url);

    void onPageStart(String url);

    void loadFail();
}

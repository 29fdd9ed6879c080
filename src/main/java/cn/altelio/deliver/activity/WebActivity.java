/*
 * Hosts a JSWebView page under a custom title bar. onCreate binds the views, sets up the title,
 * reads the URL from the intent extras and loads it, then attaches back and load listeners. While
 * resumed the activity is registered on the default EventBus: Flags events toggle title buttons
 * and a NamedCount opens the image picker, whose result MediaPathMapper maps on an io thread;
 * submitImage sends an encoded image under the id from that event. The back key walks web history
 * before closing the screen.
 */
package cn.altelio.deliver.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.jsbridge.JSWebView;
import cn.altelio.deliver.jsbridge.PtUbossJsInterface;
import cn.altelio.deliver.model.event.Flags;
import cn.altelio.deliver.model.event.NamedCount;
import cn.altelio.deliver.model.order.UploadImageData;
import cn.altelio.deliver.utils.AppUtils;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.view.CommonTitle;

import cn.altelio.deliver.R;
import com.tendcloud.tenddata.TCAgent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends BaseActivity {

    @Bind(R.id.pt_web_activity_jswebview)
    JSWebView jsWebView;

    @Bind(R.id.pt_web_activity_title)
    CommonTitle altelioTitleView;

    @Bind(R.id.avi)
    AVLoadingIndicatorView avi;

    public static final String TAG = "JSWebViewActivity";

    public static final String ACCESS_FLAG_KEY = "ptwebactivity_access_flag_key";
    public static final String BRAND_ID_KEY = "ptwebactivity_brand_id_key";
    public static final String TUAN_ID_KEY = "ptwebactivity_tuan_id_key";
    public static final String REGION_ID_KEY = "ptwebactivity_region_id_key";
    public static final String ORDER_DETAIL_KEY = "ptwebactivity_Pt_OrderDetailData_key";
    public static final String TITLE_KEY = "ptwebactivity_title_key";
    public static final String URL_KEY = "html_browser_url_key";
    public static final String BANNER_LIST_KEY = "html_browser_bannerList_key";
    /**
     * Stored under ACCESS_FLAG_KEY: start uses THREE and startWithBrowser uses FOUR.
     */
    public static final int FLAG_TYPE_ONE = 1;
    public static final int FLAG_TYPE_TWO = 2;
    public static final int FLAG_TYPE_THREE = 3;
    public static final int FLAG_TYPE_FOUR=4;
    public static final String WINNER_LIST_KEY = "winner_list";

    public static final String REBATES_PAGE = "rebates.html";
    public static final String ADD_NEW_PAGE = "hb_addnew.html";
    public static final String CMS_INIT_PATH = "/cms_init";
    public static final String STATIC_APP_WEB_PATH = "/static/appweb/";

    /**
     * Titles for which onKeyDown first offers the back key to AppUtils.handleBackKey.
     */
    public static final String TAB_ONE = "竞价";
    public static final String TAB_TWO = "运单";
    public static final String TAB_THREE = "结算";
    public static final String TAB_FOUR = "我的";

    /**
     * Compared with the four TAB_ constants in onKeyDown; the initial empty string matches none,
     * so back goes straight to goBackOrFinish until a tab title is stored here.
     */
    String currentTab = "";
    private String url = "";
    /**
     * Static, so every WebActivity instance shares it; onPause ends it in TCAgent and clears it.
     */
    public static String lastPageName = ""; // 统计H5页面访问流量的方法

    /**
     * An asset page; when it is the current history entry, goBackOrFinish skips two entries back
     * instead of one.
     */
    String failUrl = "file:///android_asset/protocol.html";

    private UserRepository api;

    private UploadImageData appConfig;

    private de.greenrobot.event.EventBus eventBus;

    /**
     * Set from each NamedCount by onUploadEvent and sent by submitImage, so an upload uses the id
     * of the latest event.
     */
    public String currentId;

    private List<com.luck.picture.lib.d.b_2> selectedPictures = new ArrayList<>();

    /**
     * Default 5, replaced by each NamedCount's count before the picker opens.
     */
    private int maxSelectCount = 5;
    private ArrayList<String> imagePaths = new ArrayList<>();

    private String pendingUrl = "";

    private double balance = 0.00d;

    private String referrer = "";

    private String lastSelection = "";

    private int pickerMode = 1;

    /**
     * Order matters: the layout is set before ButterKnife.bind, and views are bound before
     * initTitle, initWebView and initListeners use them. The EventBus is only fetched here;
     * registration happens in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_layout_pt_web_activity);

        eventBus = de.greenrobot.event.EventBus.getDefault();

        ButterKnife.bind(this);

        initTitle();

        initWebView();

        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the page in front handles the bridge's events, which don't say which page sent them.
        if (!eventBus.isRegistered(this)) {
            // The isRegistered guard keeps a repeated onResume from registering the same
            // subscriber twice, which EventBus rejects with an exception.
            eventBus.register(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (eventBus.isRegistered(this)){
            eventBus.unregister(this);
        }

        // Ends the last tracked H5 page in TCAgent and clears the static name, so a later pause
        // does not end it again.
        if (!TextUtils.isEmpty(lastPageName)) {
            LogUtils.log("统计H5页面访问流量的方法end: " + lastPageName);
            TCAgent.onPageEnd(this, lastPageName);
            lastPageName = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Before unbind, which sets jsWebView to null.
        if (jsWebView != null) {
            //销毁WebView页面
            jsWebView.CancelWebView();
        }
        ButterKnife.unbind(this);
    }

    /**
     * The back key always returns true, so the default back handling never runs: on a tab page
     * AppUtils.handleBackKey gets the first chance, and if it declines, or on any other page,
     * goBackOrFinish decides. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(TAB_ONE.equals(currentTab)||TAB_TWO.equals(currentTab)||TAB_THREE.equals(currentTab)||TAB_FOUR.equals(currentTab)){
                if(AppUtils.handleBackKey(context, keyCode, event)){
                    return result;
                }
            }
            goBackOrFinish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Opens this screen with tuan and region ids and FLAG_TYPE_THREE; it puts no URL_KEY, so
     * readIntentArgs gets null and initWebView loads no page.
     */
    public static void start(Context context,String tuanId,String regionId) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TUAN_ID_KEY, tuanId);
        intent.putExtra(REGION_ID_KEY, regionId);
        intent.putExtra(ACCESS_FLAG_KEY, FLAG_TYPE_THREE);
        context.startActivity(intent);
    }

    /**
     * 修改标题栏 搜索按钮、返回按钮的显示状态
     *
     * @param flags
     */
    @de.greenrobot.event.Subscribe
    public void onTitleStateChanged(Flags flags) {
        // Each flag is applied on its own: visible shows or hides the right search button, enabled
        // the back button.
        if (flags.visible) {
            altelioTitleView.setBtnRightVisibility(View.VISIBLE);
        } else {
            altelioTitleView.setBtnRightVisibility(View.GONE);
        }
        if (flags.enabled) {
            altelioTitleView.setIBBack(View.VISIBLE);
        } else {
            altelioTitleView.setIBBack(View.GONE);
        }
    }

    /**
     * The event's name becomes currentId for the later upload and its count the selection limit;
     * both are stored before openPicker reads maxSelectCount.
     */
    @de.greenrobot.event.Subscribe
    public void onUploadEvent(NamedCount event) {
       currentId  = event.name;
       maxSelectCount = event.count;

       openPicker();
    }

    /***
     * 使用内置的webView
     *
     * @param context
     * @param url
     */
    public static void startWithBrowser(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(WebActivity.ACCESS_FLAG_KEY, FLAG_TYPE_FOUR);
        bundle.putString(WebActivity.URL_KEY, url);
        bundle.putString(WebActivity.TITLE_KEY, title);
        NavigationUtils.startActivity(context, WebActivity.class, bundle);
    }

    /**
     * Back navigation inside the web view. If the current entry is failUrl, a history of two or
     * fewer entries finishes the screen, otherwise it jumps back two: [A, B, fail] lands on A,
     * while [A, fail] closes the screen. Any other page goes back one entry when it can, else the
     * screen finishes.
     */
    final void goBackOrFinish() {

        WebBackForwardList webBackForwardList = jsWebView.copyBackForwardList();
        LogUtils.log("WebBackForwardList.size():" + webBackForwardList.getSize());
        if (webBackForwardList != null) {
            for (int i = 0; i < webBackForwardList.getSize(); i++) {
                LogUtils.log(webBackForwardList.getItemAtIndex(i).getUrl());
            }
        }

        if (webBackForwardList != null) {
            WebHistoryItem item = webBackForwardList.getCurrentItem();
            if (item != null && TextUtils.equals(item.getUrl(), failUrl)) {
                LogUtils.log("当前url是fail_url");

                if (webBackForwardList.getSize() <= 2) {
                    finish();
                } else {
                    jsWebView.goBackOrForward(-2);
                }
                return;
            }
        }


        if (jsWebView.canGoBack()) {
            // The previous entry's title comes from the list fetched before goBack and is shown
            // only when non-empty, so an untitled page keeps the current title; at index 0 there
            // is no previous entry.
            String back_title = "";
            if (webBackForwardList != null) {
                int current_index = webBackForwardList.getCurrentIndex();
                LogUtils.log("current_index:" + current_index);
                if (current_index - 1 >= 0) {
                    WebHistoryItem item = webBackForwardList.getItemAtIndex(current_index - 1);
                    if (item != null) {
                        back_title = item.getTitle();
                        LogUtils.log("back_title:" + back_title);
                    } else {
                        LogUtils.log("back_title is null");
                    }
                }
            }

            jsWebView.goBack();
            if (!TextUtils.isEmpty(back_title)) {
                LogUtils.log("回退设置title信息");
                altelioTitleView.setTitleMessage(back_title);
            }
        } else {
            finish();
        }
    }

    /**
     * The bottom line, back button and right button start hidden, and Flags events later show or
     * hide the last two. The right button gets its search image and listener now so it works once
     * shown. api is also created here, which submitImage relies on.
     */
    public void initTitle() {
        api = new UserRepository();
        altelioTitleView.setBottomLineVisibility(View.GONE);
        altelioTitleView.setIBBack(View.GONE);
        altelioTitleView.setBtnRightVisibility(View.GONE);
        altelioTitleView.setTitleMessage("船奇物流");
        altelioTitleView.setBtnRightImage(R.mipmap.search_open_img_bg);
        altelioTitleView.setBtnRightOnClickListener(new WebSearchTitleListener(this));
        altelioTitleView.setTab_30ClickListener(new WebSetWaybill30Listener(this));
        altelioTitleView.setTab_40ClickListener(new WebSetWaybill40Listener(this));
    }

    public void initWebView() {
        // Runs first so url is filled from the intent before loadUrl below.
        readIntentArgs();
        // 允许debug，仅限可调试的构建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            JSWebView.setWebContentsDebuggingEnabled(true);
        }
        jsWebView.setJsJavaBean("app", PtUbossJsInterface.class);
        // Wide viewport with overview mode lays the page out at its own viewport width and zooms
        // out to fit the screen.
        jsWebView.getSettings().setUseWideViewPort(true);
        jsWebView.getSettings().setLoadWithOverviewMode(true);
        if (url != null) {
            jsWebView.loadUrl(url);

        } else {
            LogUtils.log("url==null");
        }
    }

    /**
     * Routes the title bar's back button to WebBackListener and page-load callbacks to
     * WebViewLoadListener, each given this activity.
     */
    public void initListeners() {
        altelioTitleView.setBackOnClickListener(new WebBackListener(this));
        jsWebView.setOnJSWebViewLoadListener(new WebViewLoadListener(this));
    }

    final void onUrlChanged(String url) {

    }

    private void resetState() {

    }

    private void toggleRefresh(boolean condition) {

    }

    /**
     * url starts as the empty string and takes URL_KEY's value only when extras exist;
     * Bundle.getString gives null for a missing key.
     */
    @SuppressLint("NewApi")
    private void readIntentArgs() {
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.getInt(ACCESS_FLAG_KEY);
                extras.getString(BRAND_ID_KEY);
                extras.getString(TUAN_ID_KEY);
                extras.getString(REGION_ID_KEY);
                url = extras.getString(URL_KEY);
            }
        }
        this.url = url;
    }

    /**
     * Null or empty input yields "". Only URLs containing /cms_init get the parameters, joined
     * with '&', so they must already carry a query. Example: "/cms_init?a=1", region 5, app 2
     * gives "/cms_init?a=1&region_id=5&app_id=2". A null id is appended as "null".
     */
    private String appendAppParams(String url, String regionId, String appId) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            if (url.contains(CMS_INIT_PATH)) {
                url += "&region_id=" + regionId + "&app_id=" + appId;
            }
        }
        return url;
    }

    /**
     * Builds the picture picker through the library's chained calls, passing maxSelectCount and
     * ending with 188, the same value onActivityResult checks as the request code.
     */
    public void openPicker() {
        com.luck.picture.lib.v.a(this)
                .a(com.luck.picture.lib.c.b_2.b())
                .a(R.style.picture_default_style)
                .c(maxSelectCount)
                .d(1)
                .h(4)
                .b(2)
                .o(false)
                .p(false)
                .b(false)
                .l(4)
                .m(true)
                .k(true)
                .j(true)
                .i(1)
                .c(160, 160)
                .a(false)
                .a(4, 3)
                .i(true)
                .n(false)
                .c(false)
                .f(false)
                .g(false)
                .h(false)
                .q(false)
                .j(100)
                .m(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled; a cancelled picker or any
        // other code leaves selectedPictures as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectedPictures = com.luck.picture.lib.v.a(data);
                    LogUtils.log("onActivityResult:" + selectedPictures.size());
                    compressAndUpload();
                    break;

            }
        }
    }

    public void compressAndUpload() {
        if (selectedPictures != null && selectedPictures.size() >= 1) {
           //开始执行压缩并上传图片进来
            avi.d();
            // Nothing runs for a null or empty selection. This RxJava 2 chain maps the list with
            // MediaPathMapper on an io thread and delivers it to WebListObserver on the main
            // thread, where views may be touched; submitImage uses the RxJava 1 API instead.
            io.reactivex.Observable.just(selectedPictures).map(new MediaPathMapper(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WebListObserver(this));

        }
    }

    /**
     * Sends one encoded image with currentId through uploadSignature on an io thread;
     * UploadSubscriber receives the reply on the main thread.
     */
    public void submitImage(String encodedImage) {
        avi.d();
        api.uploadSignature(currentId, encodedImage).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber(this));
    }


}

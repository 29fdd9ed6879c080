/*
 * Static helpers that carry data between the app and the H5 page shown in a WebView. Methods that
 * send data to the page call loadUrl with a javascript: URL that declares a variable and passes it
 * to a page function. Methods that take requests from the page either log them, post an event on
 * the default EventBus (Flags, NamedCount) for other components to handle, or open app screens and
 * dialogs. The static isCanDo flag and the shared TimeCount form a two-second gate: timer closes
 * it and the countdown reopens it.
 */
package cn.altelio.deliver.jsbridge;

import android.os.CountDownTimer;
import android.util.Log;
import android.webkit.WebView;

import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.activity.RegisterActivity;
import cn.altelio.deliver.activity.WebActivity;
import cn.altelio.deliver.model.event.Flags;
import cn.altelio.deliver.model.event.NamedCount;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.SharedPrefUtils;
import cn.altelio.deliver.view.ConfirmDialog;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js 接口集合
 */
public class PtUbossJsInterface {
    public static String TAG = PtUbossJsInterface.class.getSimpleName();

    public static final String JS_INTERFACE_NAME = "app";

    //分享
    public static final String H5_SHARE = "javascript:share()";

    //计时结束后重新允许执行
    static class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Runs two seconds after timer started the countdown and sets isCanDo back to true;
         * cancel() stops this countdown, and the next timer call can start it again.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            LogUtils.log("开始结束：isCanDo:" + isCanDo);
            isCanDo = true;
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
        }

    }

    /**
     * Built on the first timer call and reused after that, so every later start() restarts the
     * same 2000 ms countdown.
     */
    private static TimeCount timeCount;
    /**
     * Shared gate: false from the moment timer runs until TimeCount.onFinish, true otherwise.
     */
    public static boolean isCanDo = true;//是否执行

    /**
     * A call at 0 ms sets isCanDo false and starts the countdown; a second call at 1000 ms sees
     * false and does nothing; at 2000 ms onFinish sets it true, so the next call closes the gate
     * again.
     */
    public static void timer() {
        LogUtils.log("开始计时：" + "isCanDo:" + isCanDo);
        if (isCanDo) {
            isCanDo = false;
            if (timeCount == null) {
                timeCount = new TimeCount(2000, 1000);//构造CountDownTimer对象
            }
            timeCount.start();
        }
    }


    /**
     * 测试获得个人信息
     *
     * @param webview
     */
    //APP获得个人信息
    public static void getUserInfo(WebView webview) {
        LogUtils.log("getUserInfo()");
        String json_data = SessionUtils.getUserInfoJson();
        LogUtils.log("获得json_data传入" + json_data);
        Log.e("获得json_data传入:", json_data);

        // The session JSON goes into the script as a literal, so it must be a valid JavaScript
        // expression for setUserInfo to receive it.
        webview.loadUrl("javascript:var android_data =" + json_data + ";setUserInfo(android_data)");
    }

    /**
     * H5传给APP运单页按钮效果
     *
     * @param webview
     */
    //H5传给APP运单页按钮效果
    public static void clickH5Btn(WebView webview, JSONObject args) {
        if (args != null) {
            LogUtils.log("clickCord()：" + args.toString());
            try {
                // A page payload with no "title" throws here; the exception is only printed, so
                // the click has no further effect.
                LogUtils.log("H5按钮方法："+args.getString("title"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 配置返回键和搜索键
     *
     * @param webview
     */
    public static void setTitleType(WebView webview, JSONObject args) {
        if (args != null) {
            LogUtils.log("clickCord()：" + args.toString());
            // Defaults that stay in place when a key is missing: if "isReturn" is missing, both
            // values keep their defaults; if only "isSearch" is missing, isReturn comes from the
            // page and isSearch stays false.
            boolean isReturn = true;
            boolean isSearch = false;
            try {
                //获取返回键的boolean
                isReturn = args.getBoolean("isReturn");
                //获取搜索键的boolean
                isSearch = args.getBoolean("isSearch");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted even when parsing failed, so listeners always get a Flags event with the
            // defaults filled in; a null payload posts nothing.
            EventBus.getDefault().post(new Flags(isReturn, isSearch));
            LogUtils.log("按钮是否显示isReturn:" + isReturn + ";isSearch:" + isSearch);

        }
    }

    /**
     * H5传给APP用户类型
     * 判断用户是什么类型(30承运商，40司机)
     *
     * @param webview
     */
    //H5传给APP用户类型
    public static void setWaybill(WebView webview) {
        String userType = SessionUtils.getUserType();
        LogUtils.log("用户类型（30承运商，40司机）：" + userType);

        // The user type is inserted without quotes, so a value such as 40 reaches setWaybill as a
        // number.
        webview.loadUrl("javascript:var userType =" + userType + ";setWaybill(userType)");
    }


    /**
     * 获得app是否上传图片
     *
     * @param webview
     */
    //获得是否上传图片transBillId=173510120830157;imageNum=2
    public static void getUploadPictures(WebView webview, String transBillId, int imageNum) {
        LogUtils.log("H5点击上传图片transBillId=" + transBillId + ";imageNum=" + imageNum);
        // The app does no upload here; it posts the bill id and image count on EventBus, and the
        // result later returns to the page through setUploadPictures.
        EventBus.getDefault().post(new NamedCount(transBillId, imageNum));
    }

    //返回图片上传结果
    public static void setUploadPictures(WebView webview, ArrayList<String> pictures) {
        // A list of two paths serializes to a JSON array such as ["a.jpg","b.jpg"], which the page
        // gets as an array literal.
        String picturesJson = new Gson().toJson(pictures);
        LogUtils.log("上传图片给H5：" + picturesJson);
        webview.loadUrl("javascript:var android_data =" + picturesJson + ";setUploadPictures(android_data)");
    }


    /**
     * 点击搜索按钮
     *
     * @param webview
     */
    public static void clickSearch(WebView webview) {
        LogUtils.log("APP触发H5点击搜索按钮的方法;");
        String flag = "1";

        // The flag builds the script var android_data =1, so the page's clickSearch gets the
        // number 1.
        webview.loadUrl("javascript:var android_data =" + flag + ";clickSearch(android_data)");
    }

    /**
     * 点击修改密码
     *
     * @param webview
     */
    public static void clickUpdatePassword(WebView webview) {
        LogUtils.log("H5触发app点击密码修改的方法；");
        RegisterActivity.launch(webview.getContext(), false);
    }

    /**
     * 点击退出登录
     *
     * @param webview
     */
    public static void clickLogout(WebView webview) {
        LogUtils.log("H5触发app点击退出登录的方法；");
        ConfirmDialog dialog = new ConfirmDialog(webview.getContext());
        dialog.setMessage("确定退出当账号?");
        dialog.setCancelable(true);
        // On confirm the login screen opens first, then the stored preferences are cleared and the
        // hosting screen finishes; the WebView's context must be a WebActivity or the cast fails.
        dialog.setPositiveButton("确定", v -> {
            NavigationUtils.startActivity(webview.getContext(), LoginActivity.class);
            SharedPrefUtils.clear("app_deliver_deliver_share_pref");
            ((WebActivity) webview.getContext()).finish();
            dialog.dismiss();
        });
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.show();

    }
    private void showExitLoginDialog() {

    }
}

/*
 * Base for the request services. The constructor snapshots the ApiService, private key, app id,
 * session and login user from RetrofitClient and SessionUtils, and refreshSession re-reads them,
 * so values stored later are seen only after a refresh. Subclasses build a body with
 * buildJsonBody, sign it with buildSign, wrap it with buildRequestMap and send it through
 * getApiService. handleSessionExpired is the logout path that SessionCheckFunc calls.
 */
package cn.altelio.deliver.api.net;

import android.app.Activity;

import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.application.MyApplication;
import cn.altelio.deliver.model2.LoginUser;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.SessionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for all API calls
 */
public class BaseApi {
    public final String clientType = "android";
    public ApiService apiService;
    public String privateKey;
    public String appId;
    public String session;
    public LoginUser userInfo;


    /** 签名用的md_key */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public BaseApi() {
        apiService = RetrofitClient.getInstance().getApiService();
        privateKey = SessionUtils.getPrivateKey();
        appId = SessionUtils.getAppId()+"";
        session = SessionUtils.getSession();
        userInfo = SessionUtils.getLoginUser();
    }

    /**
     * 刷新privateKey、appId等
     */
    public void refreshSession() {
        apiService = RetrofitClient.getInstance().getApiService();
        privateKey = SessionUtils.getPrivateKey();
        appId = SessionUtils.getAppId() + "";
        session = SessionUtils.getSession();
        userInfo = SessionUtils.getLoginUser();
    }


    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Expects at least three values in the order time, sign, body. Fewer throws
     * ArrayIndexOutOfBoundsException, and extra values are ignored. Every map is logged in full.
     */
    public Map<String, String> buildRequestMap(String... params) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("reqTime", params[0]);
        bodyMap.put("sign", params[1]);
        bodyMap.put("reqData", params[2]);
        String requestParam = "请求参数：reqTime:" + bodyMap.get("reqTime") +
                ",sign:" + bodyMap.get("sign") +
                ",reqData:" + bodyMap.get("reqData");
        LogUtils.log("" + requestParam);
        return bodyMap;
    }

    public String buildJsonBody(String... params) {
        List<String> paramsList = Arrays.asList(params);
        StringBuilder jsonBody = new StringBuilder();
        jsonBody.append("{");
        // Reads params as key, value pairs: ("userId","7","whId","2") gives
        // {'userId':'7','whId':'2'}. A comma follows every pair except the last, which is found by
        // i == size - 2. No params give {}, and an odd count makes get(i + 1) throw. A null value
        // prints as null through String.valueOf.
        for (int i = 0; i < paramsList.size(); i = i + 2) {
            // A backslash or quote in a value is escaped so the value stays one field.
            String value = String.valueOf(paramsList.get(i + 1)).replace("\\", "\\\\").replace("'", "\\'");
            if (i == paramsList.size() - 2) {
                jsonBody.append("'" + paramsList.get(i) + "':'" + value + "'");
            } else {
                jsonBody.append("'" + paramsList.get(i) + "':'" + value + "',");
            }
        }
        jsonBody.append("}");
        return jsonBody.toString();
    }

    public String buildSign(String... params) {
        List<String> paramsList = Arrays.asList(params);
        StringBuilder signStr = new StringBuilder();
        // The parts are joined with no separator in the given order, so ("a","b") and ("ab") give
        // the same signature.
        for (String param : paramsList) {
            signStr.append(param);
        }
        return signString(signStr.toString());
    }

    public static String signString(String toSignStr) {
        // The result is the uppercase 32-character MD5 hex of the string's bytes in the platform
        // default charset.
        String sign = Md5Util.md5Hex(toSignStr.getBytes());
        return sign.toUpperCase();
    }

    void handleSessionExpired() {
        // Stored session and user are cleared first. The login screen is then opened and all
        // activities finished, unless the top activity is already LoginActivity, so an expiry seen
        // on the login page does not restart it.
        SessionUtils.clearSession();
        SessionUtils.clearLoginUser();
        Activity currentActivity = MyApplication.getTopActivity();
        if (!(currentActivity instanceof LoginActivity)) {
            NavigationUtils.startActivity(LoginActivity.class);
            MyApplication.finishAllActivities();
        } else {
            LogUtils.log("当前是登入页");
        }
    }
}

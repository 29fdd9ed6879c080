package cn.altelio.deliver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.altelio.deliver.application.BaseApplication;
import cn.altelio.deliver.jsbridge.H5UserInfo;
import cn.altelio.deliver.model2.LoginUser;

import com.google.gson.Gson;

/**
 * Login and app state in the prefs file "app_deliver_deliver_share_pref". Some values have
 * several writer or reader names; each group below shares one stored key.
 */
public class SessionUtils {
    private static final String PREFS_NAME = "app_deliver_deliver_share_pref";

    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_H5_USER_INFO = "h5_user_info";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_USER_ROLES = "user_roles";
    private static final String KEY_WH_ID = "wh_id";
    private static final String KEY_PRIVATE_KEY = "private_key";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_LOGIN_USER = "login_user";
    private static final String KEY_DEVICE_KEY = "device_key";
    private static final String KEY_PUSH_URL = "push_url";
    private static final String KEY_BUILT_MODIFY_TIME = "built_modify_time";
    private static final String KEY_CMS_MODIFY_TIME = "cms_modify_time";
    private static final String KEY_UPLOAD_PATHS = "upload_paths";

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // ---- H5 user info and the session id it carries ----

    /** Stores the info as a JSON object for the page, and its session id on its own. */
    public static void saveUserInfo(H5UserInfo userInfo) {
        prefs().edit()
                .putString(KEY_H5_USER_INFO, new Gson().toJson(userInfo))
                .putString(KEY_SESSION_ID, userInfo.sessionId)
                .apply();
    }

    /** Always a JSON object, "{}" when nothing is stored, since it is spliced into JS unquoted. */
    public static String getUserInfoJson() {
        return getString(KEY_H5_USER_INFO, "{}");
    }

    /** The session id; non-empty means logged in. */
    public static String getToken() {
        return getString(KEY_SESSION_ID, null);
    }

    public static String getSession() {
        return getToken();
    }

    public static String getSessionId() {
        return getToken();
    }

    // ---- user type "30"/"40" ----

    public static void setUserType(String userType) {
        putString(KEY_USER_TYPE, userType);
    }

    /** The waybill tab chosen in the title bar; the next getUserType sees it. */
    public static void setWaybillType(String userType) {
        setUserType(userType);
    }

    /** null when unset (spliced into JS unquoted, where null stays valid). */
    public static String getUserType() {
        return getString(KEY_USER_TYPE, null);
    }

    // ---- roles "30"/"3040"/"40" ----

    public static void setUserRoles(String roles) {
        putString(KEY_USER_ROLES, roles);
    }

    public static String getUserRoles() {
        return getString(KEY_USER_ROLES, null);
    }

    // ---- warehouse id (sent as "whId") ----

    public static void saveWhId(String whId) {
        putString(KEY_WH_ID, whId);
    }

    public static void saveShopId(String shopId) {
        saveWhId(shopId);
    }

    public static void saveStoreId(String storeId) {
        saveWhId(storeId);
    }

    public static String getWhId() {
        return getString(KEY_WH_ID, null);
    }

    // ---- handshake credential ----

    public static void setPrivateKey(String privateKey) {
        putString(KEY_PRIVATE_KEY, privateKey);
    }

    public static String getPrivateKey() {
        return getString(KEY_PRIVATE_KEY, null);
    }

    public static void setAppId(String appId) {
        putString(KEY_APP_ID, appId);
    }

    /** 0 when absent. */
    public static long getAppId() {
        String appId = getString(KEY_APP_ID, null);
        if (appId == null) {
            return 0;
        }
        return Long.parseLong(appId);
    }

    // ---- the logged-in user ----

    /** Stored as JSON; null removes it. */
    public static void saveLoginUser(LoginUser user) {
        putString(KEY_LOGIN_USER, user == null ? null : new Gson().toJson(user));
    }

    public static LoginUser getLoginUser() {
        String json = getString(KEY_LOGIN_USER, null);
        return json == null ? null : new Gson().fromJson(json, LoginUser.class);
    }

    public static LoginUser getProfile() {
        return getLoginUser();
    }

    public static LoginUser getUser() {
        return getLoginUser();
    }

    public static LoginUser getUserInfo() {
        return getLoginUser();
    }

    /** No password is stored: the warehouse query that UserRepository passes it to takes none. */
    public static String getPassword() {
        return null;
    }

    public static String getDeviceKey() {
        return getString(KEY_DEVICE_KEY, null);
    }

    // ---- push link ----

    public static void saveLinkPath(String linkPath) {
        putString(KEY_PUSH_URL, linkPath);
    }

    public static void setPushUrl(String url) {
        saveLinkPath(url);
    }

    public static String getPushUrl() {
        return getString(KEY_PUSH_URL, null);
    }

    // ---- H5 script cache (If-Modified-Since values) ----

    public static void setBuiltModifyTime(String time) {
        putString(KEY_BUILT_MODIFY_TIME, time);
    }

    public static String getBuiltModifyTime() {
        return getString(KEY_BUILT_MODIFY_TIME, "");
    }

    public static void setCmsModifyTime(String time) {
        putString(KEY_CMS_MODIFY_TIME, time);
    }

    public static String getCmsModifyTime() {
        return getString(KEY_CMS_MODIFY_TIME, "");
    }

    public static void saveUploadPaths(String paths) {
        putString(KEY_UPLOAD_PATHS, paths);
    }

    // ---- clearing ----

    /** The session id, the H5 info and the warehouse id that goes with the session. */
    public static void clearSession() {
        prefs().edit().remove(KEY_SESSION_ID).remove(KEY_H5_USER_INFO).remove(KEY_WH_ID).apply();
    }

    /** The stored LoginUser. */
    public static void clearLoginUser() {
        prefs().edit().remove(KEY_LOGIN_USER).apply();
    }

    /** Session, H5 info and user. */
    public static void clearUserInfo() {
        prefs().edit().remove(KEY_SESSION_ID).remove(KEY_H5_USER_INFO).remove(KEY_LOGIN_USER).apply();
    }

    /**
     * Full logout: everything tied to the logged-in account. The handshake credential, push link
     * and script cache times are app state and stay.
     */
    public static void clear() {
        prefs().edit()
                .remove(KEY_SESSION_ID)
                .remove(KEY_H5_USER_INFO)
                .remove(KEY_LOGIN_USER)
                .remove(KEY_USER_TYPE)
                .remove(KEY_USER_ROLES)
                .remove(KEY_WH_ID)
                .apply();
    }

    public static void clearLogin() {
        clear();
    }
}

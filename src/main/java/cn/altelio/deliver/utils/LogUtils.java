package cn.altelio.deliver.utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import cn.altelio.deliver.application.BaseApplication;

/**
 * Debug log under one tag. Writes only when the app is debuggable, and never throws, since it is
 * called from OkHttp and Rx threads.
 */
public class LogUtils {
    private static final String TAG = "deliver";

    public static void log(String msg) {
        try {
            if ((BaseApplication.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.d(TAG, String.valueOf(msg));
            }
        } catch (Exception ignored) {
        }
    }

    /** A response body. */
    public static void logBody(String body) {
        log(body);
    }

    /** A JSON text. */
    public static void logJson(String json) {
        log(json);
    }
}

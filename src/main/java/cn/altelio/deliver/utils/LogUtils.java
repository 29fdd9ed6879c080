package cn.altelio.deliver.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import cn.altelio.deliver.application.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Debug log under one tag. Writes only when the app is debuggable, and never throws, since it is
 * called from OkHttp and Rx threads.
 */
public class LogUtils {
    private static final String TAG = "deliver";
    /** logcat cuts a line at about 4 KB, so long texts go out in pieces of this size. */
    private static final int CHUNK_SIZE = 3000;

    public static void log(String msg) {
        if (!isDebug()) {
            return;
        }
        try {
            Log.d(TAG, String.valueOf(msg));
        } catch (Exception ignored) {
        }
    }

    /** A response body, written in pieces so nothing is cut off. */
    public static void logBody(String body) {
        if (!isDebug()) {
            return;
        }
        try {
            String text = String.valueOf(body);
            for (int start = 0; start < text.length(); start += CHUNK_SIZE) {
                Log.d(TAG, text.substring(start, Math.min(text.length(), start + CHUNK_SIZE)));
            }
        } catch (Exception ignored) {
        }
    }

    /** A JSON text, indented when it parses, otherwise as it is. */
    public static void logJson(String json) {
        if (!isDebug()) {
            return;
        }
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
        }
        logBody(text);
    }

    private static boolean isDebug() {
        try {
            Context context = BaseApplication.getAppContext();
            return context != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}

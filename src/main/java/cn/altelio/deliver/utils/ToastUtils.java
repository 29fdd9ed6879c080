package cn.altelio.deliver.utils;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

/**
 * Analytics wrapper around TCAgent (it shows nothing on screen). Before init every call is a
 * no-op.
 */
public class ToastUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        TCAgent.init(appContext);
    }

    /** Page start under the activity's class name. */
    public static void register(Activity activity) {
        if (appContext == null) {
            return;
        }
        TCAgent.onPageStart(activity, activity.getClass().getSimpleName());
    }

    /** Page end under the activity's class name. */
    public static void unregister(Activity activity) {
        if (appContext == null) {
            return;
        }
        TCAgent.onPageEnd(activity, activity.getClass().getSimpleName());
    }

    public static void onEvent(String eventId, String label) {
        if (appContext == null) {
            return;
        }
        TCAgent.onEvent(appContext, eventId, label);
    }

    public static void show(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void showToast(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void logEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    /** An event without a label. */
    public static void show(String eventId) {
        onEvent(eventId, null);
    }

    public static void showToast(String eventId) {
        onEvent(eventId, null);
    }
}

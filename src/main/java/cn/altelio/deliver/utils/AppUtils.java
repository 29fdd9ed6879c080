/*
 * Android helpers for activities and toasts: a check for running processes by name prefix, a short
 * toast, a check that a string has 11 digits with a leading 1, and a press-back-twice-to-exit
 * handler. The exit timing lives in one static field that every caller shares.
 */
package cn.altelio.deliver.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.altelio.deliver.application.MyApplication;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App相关工具类
 */
public class AppUtils {
    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 means the first press
     * always prompts, because the current epoch time is far more than 2000 ms past 0.
     */
    private static long lastBackPressTime = 0;

    /**
     * 判断进程是否在运行
     */
    public static boolean isAppProcessRunning(Context ctx, String processName) {

        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null)
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // Prefix match, so a processName of "app" also matches a process named
                // "app:remote".
                if (info.processName.startsWith(processName))
                    return true;
            }
        return false;
    }

    public static void showToast(Context ctx, String text){
        Toast toast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    public static boolean isPhoneNumber(String str) {
        // Whole-string match: "12345678901" passes, while "+8612345678901" and a 10-digit string
        // fail.
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean handleBackKey(Context ctx, int keyCode, KeyEvent event) {

        boolean isHandleBackKey = false;

        // Only the key-down of the back key counts, so one press is seen once. On the exit branch
        // ctx must be an Activity and its application context a MyApplication, because both are
        // cast. Other keys return false and are left to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Two presses 1500 ms apart exit the app; presses 2500 ms apart give a second prompt.
            if ((currentTime - lastBackPressTime) > 2000) {
                showToast(ctx,  "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ((Activity) ctx).finish();
                ((MyApplication) ctx.getApplicationContext()).exitApp();
            }
            // True on both branches, so the caller consumes the back event.
            isHandleBackKey = true;
        }
        return isHandleBackKey;
    }

}

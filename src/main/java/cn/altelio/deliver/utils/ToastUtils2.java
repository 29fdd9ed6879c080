package cn.altelio.deliver.utils;

import android.widget.Toast;

import cn.altelio.deliver.application.BaseApplication;

/**
 * The visible toast. Shown on the calling thread, which must have a Looper.
 */
public class ToastUtils2 {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}

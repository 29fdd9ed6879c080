package cn.altelio.deliver.utils;

import cn.altelio.deliver.application.BaseApplication;

/**
 * The visible toast, through AppUtils.showToast. Shown on the calling thread, which must have a
 * Looper.
 */
public class ToastUtils2 {

    public static void show(String msg) {
        AppUtils.showToast(BaseApplication.getAppContext(), msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }
}

package cn.altelio.deliver.utils;

import android.content.Context;

import cn.altelio.deliver.application.BaseApplication;

public class SharedPrefUtils {

    /** Removes every value stored in the prefs file with this name. */
    public static void clear(String prefsName) {
        BaseApplication.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}

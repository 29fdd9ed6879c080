/*
 * Reports whether the active network is connected. It uses the application context, so callers
 * pass none.
 */
package cn.altelio.deliver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.altelio.deliver.application.BaseApplication;

public class NetworkUtils {

    /** True when the active network is connected. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // No ConnectivityManager counts as offline.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which also means offline.
        return info != null && info.isConnected();
    }
}

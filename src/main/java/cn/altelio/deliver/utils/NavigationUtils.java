/*
 * Starts activities by class or by action string, optionally with extras and optionally for a
 * result. It also shows a support-library fragment, adding it to a container the first time and
 * only showing it afterwards. The Context-and-class overloads end in the three-argument
 * startActivity or the four-argument startActivityForResult. The class-only overload starts from
 * the application object with FLAG_ACTIVITY_NEW_TASK.
 */
package cn.altelio.deliver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.altelio.deliver.application.MyApplication;

/**
 * 启动页面的工具类
 */
public class NavigationUtils {

    /**
     * 启动Activity
     * 适合使用 无参数
     * @param fromActivity 从哪个页面启动
     * @param jumpToClass 跳转到哪个页面
     */
    public static void startActivity(Context fromActivity, Class<?> jumpToClass) {
        startActivity(fromActivity, jumpToClass, null);
    }

    /**
     * 启动Activity
     * 适合使用 带参数
     * @param fromActivity 从哪个页面启动
     * @param jumpToClass 跳转到哪个页面
     * @param bundle 携带参数
     */
    public static void startActivity(Context fromActivity, Class<?> jumpToClass, Bundle bundle) {
        Intent intent = new Intent(fromActivity, jumpToClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Pass an Activity here. Starting from a plain Context needs FLAG_ACTIVITY_NEW_TASK, and
        // of these methods only startActivity(Class) sets it.
        fromActivity.startActivity(intent);
    }

    /**
     * Same as the three-argument startActivity; the bundle may be null.
     */
    public static void startActivityWithExtras(Context fromActivity, Class<?> jumpToClass, Bundle bundle) {
        startActivity(fromActivity, jumpToClass, bundle);
    }

    //通过 action 启动页面
    public static void startActivity(Context fromActivity, String  jumpToClass) {
        startActivity(fromActivity, jumpToClass, null);
    }

    //以新任务从应用上下文启动页面
    public static void startActivity(Class<?> jumpToClass) {
        // No Activity is at hand, so the application context is used. Android refuses a start from
        // a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(MyApplication.getAppContext(), jumpToClass );
        MyApplication.getInstance().startActivity(intent);
    }

    public static void startActivity(Context fromActivity, String jumpToClass, Bundle bundle) {
        // The string is an intent action, not a class name. If no activity matches it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(jumpToClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fromActivity.startActivity(intent);
    }

    /**
     * 启动Activity
     * 适合使用 无参数
     * @param fromActivity 从哪个页面启动
     * @param jumpToClass 跳转到哪个页面
     * @param requestCode 请求码
     */
    public static void startActivityForResult(Context fromActivity, Class<?> jumpToClass, int requestCode) {
        startActivityForResult(fromActivity, jumpToClass, requestCode, null);
    }
    /**
     * 启动Activity
     * 适合使用 带参数
     * @param fromActivity 从哪个页面启动
     * @param jumpToClass 跳转到哪个页面
     * @param bundle 携带参数
     */
    public static void startActivityForResult(Context fromActivity, Class<?> jumpToClass, int requestCode, Bundle bundle) {
        // fromActivity must be an Activity, because of the cast below. The result comes back to
        // that Activity's onActivityResult with this requestCode.
        Intent intent = new Intent(fromActivity, jumpToClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity)fromActivity).startActivityForResult(intent, requestCode);
    }


    /**
     * 显示fragment
     * @param fm fragment管理器
     * @param showFragment 需要显示的 fragment
     */
    public static void showFragment(@NonNull FragmentManager fm, @NonNull Fragment showFragment, int container) {
        // A fragment already added is only shown, because adding it again throws
        // IllegalStateException. Other fragments in the container are not hidden here.
        if (showFragment.isAdded()) {
            fm.beginTransaction().show(showFragment).commit();
        } else {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(container, showFragment);
            // commit() runs later, not immediately, and throws if it is called after the host has
            // saved its state.
            fragmentTransaction.commit();
        }
    }
}

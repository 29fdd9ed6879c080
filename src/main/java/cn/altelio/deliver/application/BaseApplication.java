/*
 * Base Application that keeps a static, synchronized list of live activities in insertion order,
 * treating the last entry as the top. onCreate stores the application context, asks the subclass
 * for a process name and registers an ActivityLifecycleTracker that is handed this instance.
 * addActivity and removeActivity maintain the list, and the static finish and lookup helpers read
 * it. exitApp finishes every listed activity and then kills the process, while
 * setupExceptionHandler installs a CrashHandler that calls exitApp after a crash.
 */
package cn.altelio.deliver.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import cn.altelio.deliver.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Application基础类
 */
public abstract class BaseApplication extends Application
{
	protected static String processName;
	protected static Context appContext;
	/**
	 * The last element is the most recently added activity. The wrapper synchronizes single calls,
	 * and getCurrentActivity and getCurrentActivityName also lock it so that size and element are
	 * read together.
	 */
	static List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());
    @Override
	public void onCreate()
	{
		super.onCreate();
		// These static fields are set here, so getAppContext and getProcessName return null before
		// onCreate runs.
		appContext = this.getApplicationContext();
		processName = computeProcessName();
		registerLifecycleCallbacks();
	}

	public void setupExceptionHandler() {
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}

	protected abstract String computeProcessName();

	protected abstract void onExit();

	public static String getProcessName() {
		return processName;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
        LogUtils.log("activityList:size:" + activities.size());
	}

    public void removeActivity(Activity activity){
        activities.remove(activity);
        LogUtils.log("activityList:size:" + activities.size());
    }


    /** 返回栈顶Activity */
    public static Activity getTopActivity() {
        return activities == null || activities.isEmpty() ? null : activities.get(activities.size()-1);
    }

    /** 结束栈顶Activity */
    public static void finishTopActivity() {
        if (activities != null && !activities.isEmpty()) {
            finishActivity(activities.get(activities.size()-1));
        }
    }

    /** 结束各别Activity */
    public static void finishActivity(Activity activity) {
        // Does nothing for a null activity or an empty list. Otherwise the activity is removed if
        // present and finish is called even when it was not in the list.
        if (activities != null && !activities.isEmpty() && activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public static void finishActivities(Class<?> targetClass) {
        if (activities != null && !activities.isEmpty()) {
            // iterate over a copy, finishActivity removes from the list
            for (Activity activity : new ArrayList<Activity>(activities)) {
                // Matches the exact runtime class, so instances of subclasses of targetClass are
                // not finished.
                if (activity.getClass().equals(targetClass)) {
                    finishActivity(activity);
                }
            }
        }
    }

    public static Activity getActivity(Class<?> targetClass) {
        if (activities != null) {
            for (Activity activity : activities) {
                // Returns the earliest-added activity of exactly that class, or null if there is
                // none.
                if (activity.getClass().equals(targetClass)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Activity getCurrentActivity()
    {
        Activity activity;
        synchronized(activities)
        {
            // Example: with three activities the size is 2, the index of the last one; an empty
            // list gives -1 and so null.
            int size = this.activities.size() - 1;
            activity = size < 0 ? null : this.activities.get(size);
        }
        return activity;
    }

    public String getCurrentActivityName()
    {
        synchronized(activities)
        {
            int size = this.activities.size() - 1;
            if (size < 0) {
                return null;
            }
            return activities.get(size).getClass().getName();
        }
    }

    public static void finishAllActivities()
    {
        if (activities != null)
        {
            // Finishes every listed activity first, then empties the list in one step.
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
        }
    }

    public void exitApp()
    {
        // Any exception thrown while finishing activities or killing the process is caught and
        // dropped.
        try
        {
            LogUtils.log("app exit");
            finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        catch (Exception ignored)
        {
        }
    }

    private void registerLifecycleCallbacks()
    {
        // Activity lifecycle callbacks exist from API 14, so older devices get no tracker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        }
    }


}

/*
 * Keeps BaseApplication's activity list in step with the activity lifecycle. Callbacks arrive only
 * after the application registers this object.
 */
package cn.altelio.deliver.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps BaseApplication's activity list: added on create, removed on destroy.
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Owner of the list that addActivity and removeActivity change.
     */
    final BaseApplication app;

    ActivityLifecycleTracker(BaseApplication app) {
        this.app = app;
    }

    /**
     * Only create and destroy touch the list; the other callbacks do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The activity leaves the list here, balancing the add made in onActivityCreated.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        app.removeActivity(activity);
    }
}

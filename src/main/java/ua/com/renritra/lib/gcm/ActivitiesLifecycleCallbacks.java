package ua.com.renritra.lib.gcm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ua.com.renritra.lib.App;

/**
 * Follows the app's activities, so a push handler can tell which one the rider sees: the current
 * activity is the last one resumed, until it pauses.
 */
public class ActivitiesLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private Activity curActivity;

    public ActivitiesLifecycleCallbacks(App application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        curActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (curActivity == activity) {
            curActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

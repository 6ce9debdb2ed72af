/*
 * Tracks whether any activity is currently resumed by storing the last resumed one on each resume
 * and clearing it on each pause. init must be called once with the Application before
 * isInForeground gives meaningful answers; other lifecycle events are ignored.
 */
package ua.com.renritra.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object AppInjector {
    private var currentActivity: WeakReference<Activity>? = null

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                // Cleared on every pause, so the app counts as in background between one activity
                // pausing and the next resuming.
                currentActivity = null
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //DO NOTHING
            }

            override fun onActivityDestroyed(activity: Activity) {
                //DO NOTHING
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                //DO NOTHING
            }

            override fun onActivityStarted(activity: Activity) {
                //DO NOTHING
            }

            override fun onActivityStopped(activity: Activity) {
                //DO NOTHING
            }
        })
    }

    fun isInForeground(): Boolean {
        return currentActivity?.get() != null
    }
}

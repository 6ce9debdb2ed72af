/*
 * Holds a single public, settable provider of ActivitiesLifecycleCallbacks for this package.
 */
package ua.com.renritra.lib.gcm;

import javax.inject.Provider;

public final class DaggerAppComponent_PackageProxy {

    public Provider<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider;
}

package ua.com.renritra.lib.gcm;

import ua.com.evrivel.internal.acj;

/**
 * Holds a provider field that outside code fills in and reads directly.
 */
public final class DaggerAppComponent_PackageProxy {

    public acj<ActivitiesLifecycleCallbacks> activitiesLifecycleCallbacksProvider;
}

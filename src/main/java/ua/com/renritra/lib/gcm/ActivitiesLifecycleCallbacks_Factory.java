/*
 * Dagger factory that builds an ActivitiesLifecycleCallbacks from the App instance returned by the
 * provider.
 */
package ua.com.renritra.lib.gcm;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.App;

public final class ActivitiesLifecycleCallbacks_Factory implements Factory<ActivitiesLifecycleCallbacks> {
    private final Provider<App> applicationProvider;

    public ActivitiesLifecycleCallbacks_Factory(Provider<App> applicationProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ActivitiesLifecycleCallbacks get() {
        // The provider is read on every call, and each get constructs a new callbacks object
        // instead of returning a shared one.
        return new ActivitiesLifecycleCallbacks(applicationProvider.get());
    }

    public static Factory<ActivitiesLifecycleCallbacks> create(Provider<App> applicationProvider) {
        return new ActivitiesLifecycleCallbacks_Factory(applicationProvider);
    }
}

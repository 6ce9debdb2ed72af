package ua.com.renritra.lib.gcm;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.App;

/**
 * Creates a new ActivitiesLifecycleCallbacks from the App provider on every get().
 */
public final class ActivitiesLifecycleCallbacks_Factory implements yl<ActivitiesLifecycleCallbacks> {
    private final acj<App> applicationProvider;

    public ActivitiesLifecycleCallbacks_Factory(acj<App> applicationProvider) {
        // Checked only when assertions are enabled.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ActivitiesLifecycleCallbacks get() {
        return new ActivitiesLifecycleCallbacks(applicationProvider.get());
    }

    public static yl<ActivitiesLifecycleCallbacks> create(acj<App> applicationProvider) {
        return new ActivitiesLifecycleCallbacks_Factory(applicationProvider);
    }
}

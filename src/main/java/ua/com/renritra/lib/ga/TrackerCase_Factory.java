/*
 * Dagger factory that makes a new TrackerCase on every get, wrapping whatever Tracker the provider
 * returns at that moment.
 */
package ua.com.renritra.lib.ga;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TrackerCase_Factory implements Factory<TrackerCase> {
    private final Provider<Tracker> trackerProvider;

    public TrackerCase_Factory(Provider<Tracker> trackerProvider) {
        // Checked only when assertions are enabled.
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public TrackerCase get() {
        return new TrackerCase(trackerProvider.get());
    }

    public static Factory<TrackerCase> create(Provider<Tracker> trackerProvider) {
        return new TrackerCase_Factory(trackerProvider);
    }
}

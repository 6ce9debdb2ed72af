package ua.com.renritra.lib.ga;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;

/**
 * Builds a new TrackerCase around whatever Tracker the provider returns at each get().
 */
public final class TrackerCase_Factory implements yl<TrackerCase> {
    private final acj<Tracker> trackerProvider;

    public TrackerCase_Factory(acj<Tracker> trackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public TrackerCase get() {
        return new TrackerCase(trackerProvider.get());
    }

    public static yl<TrackerCase> create(acj<Tracker> trackerProvider) {
        return new TrackerCase_Factory(trackerProvider);
    }
}

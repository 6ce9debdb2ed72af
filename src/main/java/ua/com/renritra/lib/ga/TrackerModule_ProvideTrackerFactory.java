package ua.com.renritra.lib.ga;

import android.content.Context;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;

/**
 * Calls the module on each get() and rejects null, since callers of this provider never expect
 * null.
 */
public final class TrackerModule_ProvideTrackerFactory implements yl<Tracker> {
    private final TrackerModule module;
    private final acj<Context> contextProvider;
    private final acj<Boolean> isInDebugModeProvider;

    public TrackerModule_ProvideTrackerFactory(TrackerModule module, acj<Context> contextProvider, acj<Boolean> isInDebugModeProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert isInDebugModeProvider != null;
        this.isInDebugModeProvider = isInDebugModeProvider;
    }

    @Override
    public Tracker get() {
        // Context and debug flag are read from their providers at each call, not at construction.
        Tracker provided = module.provideTracker(contextProvider.get(), isInDebugModeProvider.get());
        if (provided == null) {
            // Thrown only if provideTracker returns null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static yl<Tracker> create(TrackerModule module, acj<Context> contextProvider, acj<Boolean> isInDebugModeProvider) {
        return new TrackerModule_ProvideTrackerFactory(module, contextProvider, isInDebugModeProvider);
    }
}

/*
 * Dagger factory that gets a Tracker by calling the module's provideTracker with the current
 * context and debug flag on each get. It rejects a null result, so code that takes its Tracker
 * from this factory never receives null.
 */
package ua.com.renritra.lib.ga;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TrackerModule_ProvideTrackerFactory implements Factory<Tracker> {
    private final TrackerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> isInDebugModeProvider;

    public TrackerModule_ProvideTrackerFactory(TrackerModule module, Provider<Context> contextProvider, Provider<Boolean> isInDebugModeProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert isInDebugModeProvider != null;
        this.isInDebugModeProvider = isInDebugModeProvider;
    }

    @Override
    public Tracker get() {
        // Each call builds a new Tracker through the module, and nothing is cached here.
        Tracker provided = module.provideTracker(contextProvider.get(), isInDebugModeProvider.get());
        // Fails at injection time instead of handing a null Tracker on to later tracking calls.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Tracker> create(TrackerModule module, Provider<Context> contextProvider, Provider<Boolean> isInDebugModeProvider) {
        return new TrackerModule_ProvideTrackerFactory(module, contextProvider, isInDebugModeProvider);
    }
}

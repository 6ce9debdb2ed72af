/*
 * Dagger factory that builds a GATracker from a context provider and a debug-flag provider. Both
 * providers are read on every get, so each call creates a separate GATracker and repeats its
 * analytics setup.
 */
package ua.com.renritra.lib.ga;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GATracker_Factory implements Factory<GATracker> {
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> isInDebugModeProvider;

    public GATracker_Factory(Provider<Context> contextProvider, Provider<Boolean> isInDebugModeProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is kept
        // and throws when get dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert isInDebugModeProvider != null;
        this.isInDebugModeProvider = isInDebugModeProvider;
    }

    @Override
    public GATracker get() {
        return new GATracker(contextProvider.get(), isInDebugModeProvider.get());
    }

    public static Factory<GATracker> create(Provider<Context> contextProvider, Provider<Boolean> isInDebugModeProvider) {
        return new GATracker_Factory(contextProvider, isInDebugModeProvider);
    }
}

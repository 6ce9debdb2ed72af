package ua.com.renritra.lib.ga;

import android.content.Context;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;

/**
 * Builds a new GATracker on every get() call; nothing is cached here.
 */
public final class GATracker_Factory implements yl<GATracker> {
    private final acj<Context> contextProvider;
    private final acj<Boolean> isInDebugModeProvider;

    public GATracker_Factory(acj<Context> contextProvider, acj<Boolean> isInDebugModeProvider) {
        // The asserts only run with assertions enabled; otherwise a null provider fails later, on
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert isInDebugModeProvider != null;
        this.isInDebugModeProvider = isInDebugModeProvider;
    }

    @Override
    public GATracker get() {
        return new GATracker(contextProvider.get(), isInDebugModeProvider.get());
    }

    public static yl<GATracker> create(acj<Context> contextProvider, acj<Boolean> isInDebugModeProvider) {
        return new GATracker_Factory(contextProvider, isInDebugModeProvider);
    }
}

package ua.com.renritra.lib.preferences;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import ua.com.evrivel.internal.yl;

/**
 * Factory that builds the history instruction Boolean preference from pc; nothing is cached
 * between get() calls.
 */
public final class PreferenceModule_ProvideShowInstructionHistoryFactory
        implements yl<pb<Boolean>> {
    private final PreferenceModule module;
    private final acj<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionHistoryFactory(
            PreferenceModule module, acj<pc> prefsProvider) {
        // Assertion-dependent checks; with assertions off, null inputs are accepted and first fail
        // in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.provideShowInstructionHistory(prefsProvider.get());
        // provideShowInstructionHistory may not return null; such a value throws here rather than
        // reaching callers.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static yl<pb<Boolean>> create(
            PreferenceModule module, acj<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionHistoryFactory(module, prefsProvider);
    }
}

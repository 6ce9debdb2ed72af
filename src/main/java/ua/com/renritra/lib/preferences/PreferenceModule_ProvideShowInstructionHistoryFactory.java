package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the history instruction Boolean preference from pc; nothing is cached
 * between get() calls.
 */
public final class PreferenceModule_ProvideShowInstructionHistoryFactory
        implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionHistoryFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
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

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionHistoryFactory(module, prefsProvider);
    }
}

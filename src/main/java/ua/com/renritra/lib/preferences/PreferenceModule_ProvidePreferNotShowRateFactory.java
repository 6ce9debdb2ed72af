package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the prefer-not-show-rate Boolean preference; each get() asks prefsProvider
 * for pc and calls the module again.
 */
public final class PreferenceModule_ProvidePreferNotShowRateFactory
        implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvidePreferNotShowRateFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
        // These guards only fire when assertions are enabled; otherwise null inputs pass until
        // get() runs.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.providePreferNotShowRate(prefsProvider.get());
        // A null from providePreferNotShowRate stops here with NullPointerException rather than
        // reaching callers.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvidePreferNotShowRateFactory(module, prefsProvider);
    }
}

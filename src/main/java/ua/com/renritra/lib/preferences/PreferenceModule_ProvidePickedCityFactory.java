package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the picked-city Boolean preference from pc; nothing is cached, so each get()
 * calls the module anew.
 */
public final class PreferenceModule_ProvidePickedCityFactory implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvidePickedCityFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
        // Assertion-only checks: with assertions off, null references are stored and first fail in
        // get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.providePickedCity(prefsProvider.get());
        // providePickedCity may not return null; such a result throws instead of being returned.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvidePickedCityFactory(module, prefsProvider);
    }
}

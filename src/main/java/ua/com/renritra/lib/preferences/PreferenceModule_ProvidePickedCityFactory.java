/*
 * Exposes providePickedCity as a Factory for Preference<Boolean>, holding only the module and the
 * RxSharedPreferences provider. A get() call resolves the provider, calls the module and throws if
 * the result is null.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the picked-city Boolean preference from RxSharedPreferences; nothing is cached, so each get()
 * calls the module anew.
 */
public final class PreferenceModule_ProvidePickedCityFactory implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvidePickedCityFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // With assertions disabled, these checks are skipped and a null argument is only noticed
        // when get() dereferences it.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // prefsProvider.get() is evaluated before providePickedCity, so an exception from the
        // provider is what get() throws.
        Preference<Boolean> preference =
                module.providePickedCity(prefsProvider.get());
        if (preference == null) {
            // Turns a null module result into a NullPointerException at the factory.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Static entry point that always returns a new factory.
        return new PreferenceModule_ProvidePickedCityFactory(module, prefsProvider);
    }
}

/*
 * Makes providePreferNotShowRate available as a Factory for Preference<Boolean>: get() takes
 * RxSharedPreferences from prefsProvider, calls the module with it and rejects a null return. The
 * module and provider are the only state, and neither changes after construction.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the prefer-not-show-rate Boolean preference; each get() asks prefsProvider
 * for RxSharedPreferences and calls the module again.
 */
public final class PreferenceModule_ProvidePreferNotShowRateFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvidePreferNotShowRateFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // These asserts guard the constructor only when assertions are enabled; otherwise nulls
        // pass through and fail on the first get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // The provider is consulted anew on every get(), not once at construction.
        Preference<Boolean> preference =
                module.providePreferNotShowRate(prefsProvider.get());
        if (preference == null) {
            // A null Preference from the module throws here with a fixed message.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Builds a new factory each time it is called.
        return new PreferenceModule_ProvidePreferNotShowRateFactory(module, prefsProvider);
    }
}

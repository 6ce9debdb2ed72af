/*
 * Makes provideShowInstructionPartnersExtra available as a Factory for Preference<Boolean>. Each
 * get() resolves RxSharedPreferences from prefsProvider, calls the module with it and throws on a
 * null result. The only state is the two final references.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the partners-extra instruction Boolean preference from RxSharedPreferences; every get()
 * repeats the module call without caching.
 */
public final class PreferenceModule_ProvideShowInstructionPartnersExtraFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideShowInstructionPartnersExtraFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // These asserts apply only when assertions are enabled; otherwise a null argument is kept
        // and fails during get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // prefsProvider.get() is evaluated before the module method, so provider errors propagate
        // first.
        Preference<Boolean> preference =
                module.provideShowInstructionPartnersExtra(prefsProvider.get());
        if (preference == null) {
            // A null from the module is converted into a NullPointerException here.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Creates a new factory instance per call.
        return new PreferenceModule_ProvideShowInstructionPartnersExtraFactory(
                module, prefsProvider);
    }
}

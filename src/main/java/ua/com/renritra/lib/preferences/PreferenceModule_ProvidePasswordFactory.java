/*
 * Adapts the module's password preference to Dagger's Factory contract: get() resolves
 * RxSharedPreferences from prefsProvider, passes it to providePassword and returns the result,
 * rejecting null.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the password String preference; each get() asks prefsProvider for RxSharedPreferences and
 * calls the module again.
 */
public final class PreferenceModule_ProvidePasswordFactory implements Factory<Preference<String>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvidePasswordFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // These asserts run only when the JVM enables assertions; with them off, a null argument
        // is stored and fails as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<String> get() {
        Preference<String> preference =
                module.providePassword(prefsProvider.get());
        // A null from providePassword becomes an immediate NullPointerException here instead of
        // reaching an injection site.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<String>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Each call builds a new instance, exposed only through the Factory interface.
        return new PreferenceModule_ProvidePasswordFactory(module, prefsProvider);
    }
}

/*
 * Wraps provideTemplatePref as a Factory for Preference<Boolean>: each get() resolves
 * RxSharedPreferences from prefsProvider, calls the module and checks for null. The two final
 * references are the only state.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the template Boolean preference; get() fetches RxSharedPreferences and calls the module on
 * every call.
 */
public final class PreferenceModule_ProvideTemplatePrefFactory implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideTemplatePrefFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // These asserts run only with assertions enabled; otherwise a null module or provider
        // fails later in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // The RxSharedPreferences dependency is looked up again on every call.
        Preference<Boolean> preference =
                module.provideTemplatePref(prefsProvider.get());
        if (preference == null) {
            // A null from provideTemplatePref becomes a NullPointerException with this message.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Creates a new instance per call, typed as the Factory interface.
        return new PreferenceModule_ProvideTemplatePrefFactory(module, prefsProvider);
    }
}

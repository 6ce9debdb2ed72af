package ua.com.renritra.lib.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that wraps the SharedPreferences from prefsProvider into RxSharedPreferences. The RxSharedPreferences-based preference
 * factories in this package take their RxSharedPreferences from a provider of this type.
 */
public final class PreferenceModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
    private final PreferenceModule module;
    private final Provider<SharedPreferences> prefsProvider;

    public PreferenceModule_ProvideRxSharedPreferencesFactory(
            PreferenceModule module, Provider<SharedPreferences> prefsProvider) {
        // Only checked with assertions enabled; a null provider otherwise fails on the first
        // get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public RxSharedPreferences get() {
        RxSharedPreferences rxPreferences =
                module.provideRxSharedPreferences(prefsProvider.get());
        // A null RxSharedPreferences from the module throws here, so dependent preference factories never receive
        // null.
        if (rxPreferences == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return rxPreferences;
    }

    public static Factory<RxSharedPreferences> create(
            PreferenceModule module, Provider<SharedPreferences> prefsProvider) {
        return new PreferenceModule_ProvideRxSharedPreferencesFactory(module, prefsProvider);
    }
}

package ua.com.renritra.lib.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that wraps the SharedPreferences from prefsProvider into pc. The pc-based preference
 * factories in this package take their pc from a provider of this type.
 */
public final class PreferenceModule_ProvideRxSharedPreferencesFactory implements Factory<pc> {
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
    public pc get() {
        pc rxPreferences =
                (pc) module.provideRxSharedPreferences(prefsProvider.get());
        // A null pc from the module throws here, so dependent preference factories never receive
        // null.
        if (rxPreferences == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return rxPreferences;
    }

    public static Factory<pc> create(
            PreferenceModule module, Provider<SharedPreferences> prefsProvider) {
        return new PreferenceModule_ProvideRxSharedPreferencesFactory(module, prefsProvider);
    }
}

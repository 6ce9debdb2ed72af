/*
 * Wraps provideShowInstructionCarFound as a Factory for Preference<Boolean>: each get() resolves
 * RxSharedPreferences from prefsProvider, calls the module and refuses null. Only the module and
 * provider are held, both final.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the car-found instruction Boolean preference from RxSharedPreferences; every get() repeats
 * the module call.
 */
public final class PreferenceModule_ProvideShowInstructionCarFoundFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideShowInstructionCarFoundFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // These asserts are active only with assertions enabled; without them a null reaches get()
        // and throws there.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // The provider is evaluated first, so its exceptions escape get() before the module is
        // called.
        Preference<Boolean> preference =
                module.provideShowInstructionCarFound(prefsProvider.get());
        if (preference == null) {
            // Converts a null module result into an immediate NullPointerException.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Creates a distinct factory per call.
        return new PreferenceModule_ProvideShowInstructionCarFoundFactory(module, prefsProvider);
    }

}

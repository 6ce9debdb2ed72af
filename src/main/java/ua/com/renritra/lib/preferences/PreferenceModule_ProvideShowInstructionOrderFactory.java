/*
 * Provides the order-instruction Preference<Boolean> through Dagger's Factory: get() takes
 * RxSharedPreferences from prefsProvider, passes it to provideShowInstructionOrder and rejects
 * null. Apart from the two final references, nothing is stored.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the order instruction Boolean preference; each get() fetches RxSharedPreferences and calls
 * the module anew.
 */
public final class PreferenceModule_ProvideShowInstructionOrderFactory implements
        Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideShowInstructionOrderFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Assertions must be enabled for these checks to run; otherwise a null is only detected
        // when get() uses it.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // The dependency is looked up on every call, with no reuse between calls.
        Preference<Boolean> preference =
                module.provideShowInstructionOrder(prefsProvider.get());
        if (preference == null) {
            // Null from provideShowInstructionOrder fails fast with this message.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Returns a new factory on every call.
        return new PreferenceModule_ProvideShowInstructionOrderFactory(module, prefsProvider);
    }
}

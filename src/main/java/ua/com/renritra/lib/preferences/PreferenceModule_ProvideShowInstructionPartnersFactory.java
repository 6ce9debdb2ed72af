/*
 * Supplies the partners-instruction Preference<Boolean> to Dagger: get() fetches
 * RxSharedPreferences from prefsProvider, passes it to provideShowInstructionPartners and returns
 * the result if it is not null. The module and provider are final and are all the state there is.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the partners instruction Boolean preference; each get() asks prefsProvider
 * for RxSharedPreferences and calls the module again.
 */
public final class PreferenceModule_ProvideShowInstructionPartnersFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideShowInstructionPartnersFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Active only with assertions enabled; otherwise nulls are accepted and fail at the first
        // get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // The provider is called again on every get(), before the module.
        Preference<Boolean> preference =
                module.provideShowInstructionPartners(prefsProvider.get());
        if (preference == null) {
            // Rejects a null module result with a NullPointerException.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Each call builds a separate factory.
        return new PreferenceModule_ProvideShowInstructionPartnersFactory(
                module, prefsProvider);
    }
}

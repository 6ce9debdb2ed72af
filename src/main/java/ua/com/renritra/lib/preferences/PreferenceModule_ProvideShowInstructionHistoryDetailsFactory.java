/*
 * Exposes provideShowInstructionHistoryDetails to Dagger as a Factory for Preference<Boolean>.
 * Each get() asks prefsProvider for RxSharedPreferences, passes it to the module and throws if the
 * module returns null. The factory's state is just the module and the provider.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the history-details instruction Boolean preference; each get() asks
 * prefsProvider for RxSharedPreferences and calls the module again.
 */
public final class PreferenceModule_ProvideShowInstructionHistoryDetailsFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideShowInstructionHistoryDetailsFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // With assertions disabled this check is skipped, and a null argument surfaces as a
        // NullPointerException when get() runs.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // RxSharedPreferences is resolved again on every get().
        Preference<Boolean> preference =
                module.provideShowInstructionHistoryDetails(prefsProvider.get());
        if (preference == null) {
            // The @Provides method must not yield null; a null stops here.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Always a new instance, returned as the Factory interface.
        return new PreferenceModule_ProvideShowInstructionHistoryDetailsFactory(
                module, prefsProvider);
    }
}

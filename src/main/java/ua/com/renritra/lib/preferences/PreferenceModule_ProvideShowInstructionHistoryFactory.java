/*
 * Turns provideShowInstructionHistory into a Factory for Preference<Boolean>: get() resolves
 * RxSharedPreferences, hands it to the module and checks the result for null. The module and
 * provider fields are the factory's only state.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the history instruction Boolean preference from RxSharedPreferences; nothing is cached
 * between get() calls.
 */
public final class PreferenceModule_ProvideShowInstructionHistoryFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideShowInstructionHistoryFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Only enforced when the JVM enables assertions; otherwise nulls are stored and fail later
        // in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // The provider runs before the module, so a failure in the provider is what get() throws.
        Preference<Boolean> preference =
                module.provideShowInstructionHistory(prefsProvider.get());
        if (preference == null) {
            // A null return from the module becomes a NullPointerException here.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Each call constructs a new factory.
        return new PreferenceModule_ProvideShowInstructionHistoryFactory(module, prefsProvider);
    }
}

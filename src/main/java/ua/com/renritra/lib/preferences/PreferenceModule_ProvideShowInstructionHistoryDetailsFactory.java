package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the history-details instruction Boolean preference; each get() asks
 * prefsProvider for pc and calls the module again.
 */
public final class PreferenceModule_ProvideShowInstructionHistoryDetailsFactory
        implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionHistoryDetailsFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
        // Effective only with assertions turned on; otherwise a null argument first fails inside
        // get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.provideShowInstructionHistoryDetails(prefsProvider.get());
        // A null from provideShowInstructionHistoryDetails is turned into NullPointerException
        // instead of being returned.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionHistoryDetailsFactory(
                module, prefsProvider);
    }
}

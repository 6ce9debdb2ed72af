package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the orders-update-consumed Boolean preference from the RxSharedPreferences instance supplied
 * by prefsProvider. A new call to the module is made on every get(), with no caching here.
 */
public final class PreferenceModule_ProvideOrdersUpdateConsumedPreferenceFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideOrdersUpdateConsumedPreferenceFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // The asserts run only when assertions are enabled, so a null argument may otherwise pass
        // and fail later in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        Preference<Boolean> preference =
                module.provideOrdersUpdateConsumedPreference(prefsProvider.get());
        // A null from the module is turned into an immediate NullPointerException rather than
        // handed to the caller.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        return new PreferenceModule_ProvideOrdersUpdateConsumedPreferenceFactory(
                module, prefsProvider);
    }
}

/*
 * Produces the settings RxSharedPreferences for Dagger: get() obtains the App from appProvider,
 * passes it to provideSettingsPreferences and returns the result unless it is null. The module and
 * the App provider are the only state.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;
import ua.com.renritra.lib.App;

/**
 * Factory that builds a settings RxSharedPreferences from the App instance; each get() calls
 * provideSettingsPreferences again without caching.
 */
public final class PreferenceModule_ProvideSettingsPreferencesFactory implements Factory<RxSharedPreferences> {
    private final PreferenceModule module;
    private final Provider<App> appProvider;

    public PreferenceModule_ProvideSettingsPreferencesFactory(
            PreferenceModule module, Provider<App> appProvider) {
        // Skipped unless assertions are enabled; a null module or appProvider would then fail
        // inside get().
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public RxSharedPreferences get() {
        // appProvider.get() is called before the module, so the App is resolved on each request.
        RxSharedPreferences settingsPreferences =
                module.provideSettingsPreferences(appProvider.get());
        if (settingsPreferences == null) {
            // Null from provideSettingsPreferences is rejected with a NullPointerException rather
            // than injected.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return settingsPreferences;
    }

    public static Factory<RxSharedPreferences> create(
            PreferenceModule module, Provider<App> appProvider) {
        // Every create call returns a new instance typed as Factory<RxSharedPreferences>.
        return new PreferenceModule_ProvideSettingsPreferencesFactory(module, appProvider);
    }
}

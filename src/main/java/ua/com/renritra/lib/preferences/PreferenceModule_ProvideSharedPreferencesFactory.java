/*
 * Supplies SharedPreferences to Dagger by passing the App from appProvider to
 * provideSharedPreferences on each get() and rejecting a null result. The module and provider are
 * final and are the only state.
 */
package ua.com.renritra.lib.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.App;

public final class PreferenceModule_ProvideSharedPreferencesFactory
        implements Factory<SharedPreferences> {
    private final PreferenceModule module;
    private final Provider<App> appProvider;

    public PreferenceModule_ProvideSharedPreferencesFactory(
            PreferenceModule module, Provider<App> appProvider) {
        // Checked only when assertions are enabled; otherwise a null is kept and fails on first
        // use in get().
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public SharedPreferences get() {
        // The App is fetched from its provider on every call before the module runs.
        SharedPreferences preferences =
                module.provideSharedPreferences(appProvider.get());
        if (preferences == null) {
            // A null SharedPreferences stops here with a NullPointerException.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preferences;
    }

    public static Factory<SharedPreferences> create(
            PreferenceModule module, Provider<App> appProvider) {
        // Returns a new factory on every call.
        return new PreferenceModule_ProvideSharedPreferencesFactory(module, appProvider);
    }
}

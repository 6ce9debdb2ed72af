/*
 * Wraps providePhone as a Factory for Preference<String>: each get() fetches RxSharedPreferences
 * from prefsProvider, hands it to the module and checks the result for null.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the phone String preference; get() fetches RxSharedPreferences from prefsProvider and calls
 * the module each time.
 */
public final class PreferenceModule_ProvidePhoneFactory implements Factory<Preference<String>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvidePhoneFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Assertions are off unless the JVM enables them, so a null module or provider may be
        // stored and fail only when get() runs.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<String> get() {
        // The dependency is resolved on every call, so whatever prefsProvider returns at that
        // moment is what the module receives.
        Preference<String> preference =
                module.providePhone(prefsProvider.get());
        if (preference == null) {
            // Null from providePhone is not passed on; it throws here.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<String>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // A new instance is built on every create call.
        return new PreferenceModule_ProvidePhoneFactory(module, prefsProvider);
    }
}

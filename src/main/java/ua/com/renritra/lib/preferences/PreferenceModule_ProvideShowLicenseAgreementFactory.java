/*
 * Exposes provideShowLicenseAgreement as a Factory for Preference<Boolean>: get() resolves
 * RxSharedPreferences, hands it to the module and throws if the module returns null. Only the
 * module and provider are kept, and they are final.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;

/**
 * Factory that builds the license-agreement Boolean preference from RxSharedPreferences; each get() calls the
 * module anew.
 */
public final class PreferenceModule_ProvideShowLicenseAgreementFactory
        implements Factory<Preference<Boolean>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvideShowLicenseAgreementFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Checked only when assertions are enabled; otherwise a null surfaces as a
        // NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<Boolean> get() {
        // The provider runs first, so any exception from it leaves get() before the module is
        // called.
        Preference<Boolean> preference =
                module.provideShowLicenseAgreement(prefsProvider.get());
        if (preference == null) {
            // A null Preference from the module is not returned; it throws here.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<Boolean>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Always returns a new factory.
        return new PreferenceModule_ProvideShowLicenseAgreementFactory(module, prefsProvider);
    }
}

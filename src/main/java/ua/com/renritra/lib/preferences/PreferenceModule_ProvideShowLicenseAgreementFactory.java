package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the license-agreement Boolean preference from pc; each get() calls the
 * module anew.
 */
public final class PreferenceModule_ProvideShowLicenseAgreementFactory
        implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvideShowLicenseAgreementFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
        // Enforced only under enabled assertions; null arguments otherwise surface first in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.provideShowLicenseAgreement(prefsProvider.get());
        // A null from provideShowLicenseAgreement throws here instead of being returned to the
        // caller.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowLicenseAgreementFactory(module, prefsProvider);
    }
}

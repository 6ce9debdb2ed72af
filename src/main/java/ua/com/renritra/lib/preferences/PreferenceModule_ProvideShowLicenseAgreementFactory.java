package ua.com.renritra.lib.preferences;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import ua.com.evrivel.internal.yl;

/**
 * Factory that builds the license-agreement Boolean preference from pc; each get() calls the
 * module anew.
 */
public final class PreferenceModule_ProvideShowLicenseAgreementFactory
        implements yl<pb<Boolean>> {
    private final PreferenceModule module;
    private final acj<pc> prefsProvider;

    public PreferenceModule_ProvideShowLicenseAgreementFactory(
            PreferenceModule module, acj<pc> prefsProvider) {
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

    public static yl<pb<Boolean>> create(
            PreferenceModule module, acj<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowLicenseAgreementFactory(module, prefsProvider);
    }
}

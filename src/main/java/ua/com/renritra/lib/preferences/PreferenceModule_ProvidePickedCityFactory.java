package ua.com.renritra.lib.preferences;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import ua.com.evrivel.internal.yl;

/**
 * Factory that builds the picked-city Boolean preference from pc; nothing is cached, so each get()
 * calls the module anew.
 */
public final class PreferenceModule_ProvidePickedCityFactory implements yl<pb<Boolean>> {
    private final PreferenceModule module;
    private final acj<pc> prefsProvider;

    public PreferenceModule_ProvidePickedCityFactory(
            PreferenceModule module, acj<pc> prefsProvider) {
        // Assertion-only checks: with assertions off, null references are stored and first fail in
        // get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.providePickedCity(prefsProvider.get());
        // providePickedCity may not return null; such a result throws instead of being returned.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static yl<pb<Boolean>> create(
            PreferenceModule module, acj<pc> prefsProvider) {
        return new PreferenceModule_ProvidePickedCityFactory(module, prefsProvider);
    }
}

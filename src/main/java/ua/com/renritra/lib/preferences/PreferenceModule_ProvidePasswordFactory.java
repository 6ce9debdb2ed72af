package ua.com.renritra.lib.preferences;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import ua.com.evrivel.internal.yl;

/**
 * Factory that builds the password String preference; each get() asks prefsProvider for pc and
 * calls the module again.
 */
public final class PreferenceModule_ProvidePasswordFactory implements yl<pb<String>> {
    private final PreferenceModule module;
    private final acj<pc> prefsProvider;

    public PreferenceModule_ProvidePasswordFactory(PreferenceModule module, acj<pc> prefsProvider) {
        // With assertions disabled a null module is stored silently and first fails when get()
        // runs.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<String> get() {
        pb<String> preference =
                module.providePassword(prefsProvider.get());
        // The module method must not return null; a null result throws here instead of reaching
        // the caller.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static yl<pb<String>> create(
            PreferenceModule module, acj<pc> prefsProvider) {
        return new PreferenceModule_ProvidePasswordFactory(module, prefsProvider);
    }
}

package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the template Boolean preference; get() fetches pc and calls the module on
 * every call.
 */
public final class PreferenceModule_ProvideTemplatePrefFactory implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvideTemplatePrefFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
        // These checks depend on assertions being enabled; otherwise null inputs first fail in
        // get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.provideTemplatePref(prefsProvider.get());
        // A null result from provideTemplatePref is rejected with NullPointerException.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvideTemplatePrefFactory(module, prefsProvider);
    }
}

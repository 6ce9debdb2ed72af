package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the partners-extra instruction Boolean preference from pc; every get()
 * repeats the module call without caching.
 */
public final class PreferenceModule_ProvideShowInstructionPartnersExtraFactory
        implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionPartnersExtraFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
        // These asserts run only with assertions on; otherwise null references are kept and first
        // fail in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.provideShowInstructionPartnersExtra(prefsProvider.get());
        // A null from provideShowInstructionPartnersExtra is rejected here so callers never
        // receive null.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionPartnersExtraFactory(
                module, prefsProvider);
    }
}

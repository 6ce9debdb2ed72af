package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the car-found instruction Boolean preference from pc; every get() repeats
 * the module call.
 */
public final class PreferenceModule_ProvideShowInstructionCarFoundFactory
        implements Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionCarFoundFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
        // These asserts are skipped unless assertions are enabled, so null arguments may surface
        // only in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.provideShowInstructionCarFound(prefsProvider.get());
        // provideShowInstructionCarFound must not yield null; a null result raises
        // NullPointerException here.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionCarFoundFactory(module, prefsProvider);
    }

}

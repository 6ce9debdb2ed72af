package ua.com.renritra.lib.preferences;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import ua.com.evrivel.internal.yl;

/**
 * Factory that builds the car-found instruction Boolean preference from pc; every get() repeats
 * the module call.
 */
public final class PreferenceModule_ProvideShowInstructionCarFoundFactory
        implements yl<pb<Boolean>> {
    private final PreferenceModule module;
    private final acj<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionCarFoundFactory(
            PreferenceModule module, acj<pc> prefsProvider) {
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

    public static yl<pb<Boolean>> create(
            PreferenceModule module, acj<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionCarFoundFactory(module, prefsProvider);
    }

}

package ua.com.renritra.lib.preferences;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import ua.com.evrivel.internal.yl;

/**
 * Factory that builds the order instruction Boolean preference; each get() fetches pc and calls
 * the module anew.
 */
public final class PreferenceModule_ProvideShowInstructionOrderFactory implements
        yl<pb<Boolean>> {
    private final PreferenceModule module;
    private final acj<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionOrderFactory(
            PreferenceModule module, acj<pc> prefsProvider) {
        // Only checked when assertions are enabled; a null argument otherwise first fails in
        // get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<Boolean> get() {
        pb<Boolean> preference =
                module.provideShowInstructionOrder(prefsProvider.get());
        // A null preference from provideShowInstructionOrder throws NullPointerException here.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static yl<pb<Boolean>> create(
            PreferenceModule module, acj<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionOrderFactory(module, prefsProvider);
    }
}

package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import dagger.internal.Factory;

/**
 * Factory that builds the order instruction Boolean preference; each get() fetches pc and calls
 * the module anew.
 */
public final class PreferenceModule_ProvideShowInstructionOrderFactory implements
        Factory<pb<Boolean>> {
    private final PreferenceModule module;
    private final Provider<pc> prefsProvider;

    public PreferenceModule_ProvideShowInstructionOrderFactory(
            PreferenceModule module, Provider<pc> prefsProvider) {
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

    public static Factory<pb<Boolean>> create(
            PreferenceModule module, Provider<pc> prefsProvider) {
        return new PreferenceModule_ProvideShowInstructionOrderFactory(module, prefsProvider);
    }
}

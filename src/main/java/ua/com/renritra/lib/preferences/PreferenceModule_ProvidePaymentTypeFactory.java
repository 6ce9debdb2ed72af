/*
 * Supplies Preference<PaymentType> through Dagger's Factory contract by forwarding the
 * RxSharedPreferences from prefsProvider to providePaymentType on every get(). The module and
 * provider are the only state, and both are final after construction.
 */
package ua.com.renritra.lib.preferences;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import dagger.internal.Factory;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;

/**
 * Factory that builds the PaymentType preference from the RxSharedPreferences instance; every get() repeats the
 * module call and keeps nothing between calls.
 */
public final class PreferenceModule_ProvidePaymentTypeFactory implements Factory<Preference<PaymentType>> {
    private final PreferenceModule module;
    private final Provider<RxSharedPreferences> prefsProvider;

    public PreferenceModule_ProvidePaymentTypeFactory(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Checked only with assertions enabled; otherwise a null here shows up later as a
        // NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Preference<PaymentType> get() {
        // prefsProvider.get() runs first, so anything it throws leaves get() before
        // providePaymentType is called.
        Preference<PaymentType> preference =
                module.providePaymentType(prefsProvider.get());
        // The module method may not return null; a null fails fast with this message.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static Factory<Preference<PaymentType>> create(
            PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {
        // Returns a fresh factory per call; callers see only Factory<Preference<PaymentType>>.
        return new PreferenceModule_ProvidePaymentTypeFactory(module, prefsProvider);
    }
}

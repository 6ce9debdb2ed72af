package ua.com.renritra.lib.preferences;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.pc;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;

/**
 * Factory that builds the PaymentType preference from the pc instance; every get() repeats the
 * module call and keeps nothing between calls.
 */
public final class PreferenceModule_ProvidePaymentTypeFactory implements yl<pb<PaymentType>> {
    private final PreferenceModule module;
    private final acj<pc> prefsProvider;

    public PreferenceModule_ProvidePaymentTypeFactory(
            PreferenceModule module, acj<pc> prefsProvider) {
        // These checks depend on the JVM assertion flag; without it null arguments are accepted
        // and surface only in get().
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public pb<PaymentType> get() {
        pb<PaymentType> preference =
                module.providePaymentType(prefsProvider.get());
        // Null from providePaymentType throws NullPointerException, so callers never see a null
        // preference.
        if (preference == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return preference;
    }

    public static yl<pb<PaymentType>> create(
            PreferenceModule module, acj<pc> prefsProvider) {
        return new PreferenceModule_ProvidePaymentTypeFactory(module, prefsProvider);
    }
}

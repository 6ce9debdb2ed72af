/*
 * Dependency-injection factory that makes a new CardCase on every get call. It takes one value
 * from each of its four providers at that moment, not when the factory is built, and passes them
 * in the CardCase constructor's parameter order. The static create method only wraps the same four
 * providers.
 */
package ua.com.renritra.lib.features.cards;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.db.CardRepository;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.network.INetworkService;

public final class CardCase_Factory implements Factory<CardCase> {
    private final Provider<Preference<PaymentType>> paymentTypeProvider;
    private final Provider<Preference<String>> cardIdProvider;
    private final Provider<INetworkService> networkServiceProvider;
    private final Provider<CardRepository> cardRepositoryProvider;

    public CardCase_Factory(Provider<Preference<PaymentType>> paymentTypeProvider,
                            Provider<Preference<String>> cardIdProvider,
                            Provider<INetworkService> networkServiceProvider,
                            Provider<CardRepository> cardRepositoryProvider) {
        // These asserts run only when assertions are enabled; with them off a null provider is
        // stored and fails only later, when get dereferences it.
        assert paymentTypeProvider != null;
        this.paymentTypeProvider = paymentTypeProvider;
        assert cardIdProvider != null;
        this.cardIdProvider = cardIdProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert cardRepositoryProvider != null;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public CardCase get() {
        // The providers are read on every get, so each CardCase receives whatever instances the
        // providers return at that time, and the argument order must match the CardCase
        // constructor.
        return new CardCase(
                paymentTypeProvider.get(),
                cardIdProvider.get(),
                networkServiceProvider.get(),
                cardRepositoryProvider.get()
        );
    }

    /**
     * Static entry point returning the factory as the Factory interface; arguments are passed through
     * unchanged.
     */
    public static Factory<CardCase> create(Provider<Preference<PaymentType>> paymentTypeProvider,
                                      Provider<Preference<String>> cardIdProvider,
                                      Provider<INetworkService> networkServiceProvider,
                                      Provider<CardRepository> cardRepositoryProvider) {
        return new CardCase_Factory(
                paymentTypeProvider,
                cardIdProvider,
                networkServiceProvider,
                cardRepositoryProvider);
    }
}

package ua.com.renritra.lib.features.cards;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.db.CardRepository;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Builds a fresh CardCase on every get(), pulling each dependency from its provider at that moment
 * rather than at construction.
 */
public final class CardCase_Factory implements yl<CardCase> {
    private final acj<pb<PaymentType>> paymentTypeProvider;
    private final acj<pb<String>> cardIdProvider;
    private final acj<INetworkService> networkServiceProvider;
    private final acj<CardRepository> cardRepositoryProvider;

    public CardCase_Factory(acj<pb<PaymentType>> paymentTypeProvider,
                            acj<pb<String>> cardIdProvider,
                            acj<INetworkService> networkServiceProvider,
                            acj<CardRepository> cardRepositoryProvider) {
        // Assertions run only when enabled, so in normal runs a null provider is not caught here
        // but on the first get().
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
        return new CardCase(
                paymentTypeProvider.get(),
                cardIdProvider.get(),
                networkServiceProvider.get(),
                cardRepositoryProvider.get()
        );
    }

    /**
     * Static entry point returning the factory as the yl interface; arguments are passed through
     * unchanged.
     */
    public static yl<CardCase> create(acj<pb<PaymentType>> paymentTypeProvider,
                                      acj<pb<String>> cardIdProvider,
                                      acj<INetworkService> networkServiceProvider,
                                      acj<CardRepository> cardRepositoryProvider) {
        return new CardCase_Factory(
                paymentTypeProvider,
                cardIdProvider,
                networkServiceProvider,
                cardRepositoryProvider);
    }
}

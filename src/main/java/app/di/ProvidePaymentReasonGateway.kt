package app.di

import app.promo.bridge.PaymentReasonGateway
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for PaymentReasonGateway wrapping an offers gateway from the container.
 */
class ProvidePaymentReasonGateway : Function1<ProviderScope, PaymentReasonGateway> {
    override fun invoke(provider: ProviderScope): PaymentReasonGateway {
        // The dependency is keyed by PaymentReasonGatewayToken, though it fills the offersGateway
        // parameter.
        return PaymentReasonGateway(offersGateway = provider.directDi.getInstance(
            KClassFactory.from(PaymentReasonGatewayToken()), null))
    }
}

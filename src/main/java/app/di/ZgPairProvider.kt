package app.di

import app.googlepay.payment.PaymentMethodAvailability
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds PaymentMethodAvailability from two dependencies looked up through the resolver.
 */
internal object ZgPairProvider : (ProviderScope) -> PaymentMethodAvailability {
    override fun invoke(provider: ProviderScope): PaymentMethodAvailability {
        // The lookups run left to right, and the order must match the constructor's parameter
        // order.
        return PaymentMethodAvailability(getDependency(provider.resolver(), KClassFactory(TypeTokenF50())), getDependency(provider.resolver(), KClassFactory(TypeTokenG50())))
    }
}

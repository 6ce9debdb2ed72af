package app.di

import app.payment.usecases.PaymentCounterLoader
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a PaymentCounterLoader from one dependency looked up through the resolver.
 */
internal object RpLProvider : (ProviderScope) -> PaymentCounterLoader {
    override fun invoke(provider: ProviderScope): PaymentCounterLoader {
        // A new loader is made on every call, and nothing is cached here.
        return PaymentCounterLoader(getDependency(provider.resolver(), KClassFactory(TypeTokenTu())))
    }
}

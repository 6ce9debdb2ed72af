package app.di

import app.orderdetails.TipOptionsProvider
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds TipOptionsProvider from a single registry lookup.
 */
class TipOptionsProviderProvider : (ProviderScope) -> Any {
    /**
     * getOrderInteractor is resolved through PaymentRepositoryToken.
     */
    override fun invoke(scope: ProviderScope): Any = TipOptionsProvider(
        getOrderInteractor = scope.registry.get(factory = KClassFactory.of(key = PaymentRepositoryToken()), tag = null)
    )
}

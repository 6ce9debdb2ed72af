package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import order.cancel.CancelOrderInteractor

/**
 * Builds a CancelOrderInteractor from two dependencies looked up through the resolver.
 */
internal object ZoAProvider : (ProviderScope) -> CancelOrderInteractor {
    override fun invoke(provider: ProviderScope): CancelOrderInteractor {
        // The lookups run left to right, so the token order follows the constructor's parameter
        // order.
        return CancelOrderInteractor(getDependency(provider.resolver(), KClassFactory(TypeTokenZoB())), getDependency(provider.resolver(), KClassFactory(TypeTokenF30())))
    }
}

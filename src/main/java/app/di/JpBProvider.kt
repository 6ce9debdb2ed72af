package app.di

import app.order.OrderTypeChecker
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds an OrderTypeChecker from two dependencies looked up through the resolver.
 */
internal object JpBProvider : (ProviderScope) -> OrderTypeChecker {
    override fun invoke(provider: ProviderScope): OrderTypeChecker {
        // The arguments are positional, so the token order must match the constructor's
        // parameters.
        return OrderTypeChecker(getDependency(provider.resolver(), KClassFactory(ProviderTypeToken40())), getDependency(provider.resolver(), KClassFactory(TypeTokenOx())))
    }
}

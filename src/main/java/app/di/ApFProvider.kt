package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import order.ActiveOrderCostProvider

/**
 * Builds an ActiveOrderCostProvider from one dependency looked up through the resolver.
 */
internal object ApFProvider : (ProviderScope) -> ActiveOrderCostProvider {
    override fun invoke(provider: ProviderScope): ActiveOrderCostProvider {
        // A new instance is made per call, and TypeKeyPoA7 picks the dependency.
        return ActiveOrderCostProvider(getDependency(provider.resolver(), KClassFactory(TypeKeyPoA7())))
    }
}

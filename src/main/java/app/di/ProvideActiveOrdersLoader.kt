package app.di

import app.carclass2.ActiveOrdersLoader
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for ActiveOrdersLoader, combining the active order facade with a scope.
 */
class ProvideActiveOrdersLoader : Function1<ProviderScope, ActiveOrdersLoader> {
    override fun invoke(provider: ProviderScope): ActiveOrdersLoader {
        // OrderActiveApiTypeLiteral names the same type as the other OrderActiveApi tokens, so any
        // of them would resolve it.
        return ActiveOrdersLoader(
            repository = provider.directDi.getInstance(KClassFactory.from(OrderActiveApiTypeLiteral()), null),
            scope = provider.directDi.getInstance(KClassFactory.from(ActiveOrdersScopeToken()), null))
    }
}

package app.di

import app.usecases.order.SharedOrderStateUpdater
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a SharedOrderStateUpdater from two dependencies looked up through the resolver.
 */
internal object UoZProvider : (ProviderScope) -> SharedOrderStateUpdater {
    override fun invoke(provider: ProviderScope): SharedOrderStateUpdater {
        // The lookups run in argument order, and a new updater is made per call.
        return SharedOrderStateUpdater(getDependency(provider.resolver(), KClassFactory(TypeKeyPoA6())), getDependency(provider.resolver(), KClassFactory(TypeTokenY10())))
    }
}

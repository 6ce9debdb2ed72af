package app.di

import app.geo2.DriverLocationHolder
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a DriverLocationHolder from one dependency looked up through the resolver.
 */
internal object HpWProvider : (ProviderScope) -> DriverLocationHolder {
    override fun invoke(provider: ProviderScope): DriverLocationHolder {
        // A new holder is made per call, and the token picks the dependency.
        return DriverLocationHolder(getDependency(provider.resolver(), KClassFactory(TypeTokenQ40())))
    }
}

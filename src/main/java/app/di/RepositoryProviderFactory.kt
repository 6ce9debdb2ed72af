package app.di

import di.core.KClassFactory
import di.provider.ProviderScope
import growth.analytics.DriverSearchStatusVideoGroupProvider

// Builds DriverSearchStatusVideoGroupProvider from its scope dependencies.
internal class RepositoryProviderFactory : (ProviderScope) -> DriverSearchStatusVideoGroupProvider {
    /**
     * Argument order must match the constructor: the status-video input first, then the
     * RemoteConfigTypeRef lookup, each passed null as the second argument.
     */
    override fun invoke(provider: ProviderScope): DriverSearchStatusVideoGroupProvider {
        return DriverSearchStatusVideoGroupProvider(
            provider.scope.get(KClassFactory.of(DriverSearchStatusVideoInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(RemoteConfigTypeRef()), null)
        )
    }
}

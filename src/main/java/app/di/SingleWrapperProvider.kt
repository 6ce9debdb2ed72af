package app.di

import app.address.suggest.RecentAddressSource
import bindings.ProviderScope
import di.core.KClassFactory

/**
 * Builds a RecentAddressSource from a single notifications repository resolved from the scope.
 */
class SingleWrapperProvider : (ProviderScope) -> RecentAddressSource {
    override fun invoke(scope: ProviderScope): RecentAddressSource {
        return RecentAddressSource(
            scope.direct().instance(KClassFactory.create(NotificationsRepositoryTypeToken()), null),
        )
    }

}

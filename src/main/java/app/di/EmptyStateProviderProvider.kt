package app.di

import app.address.suggest.EmptyStateProvider
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds EmptyStateProvider from Platform and AppRepository.AppSettingsRepository. Both are
 * resolved untagged and passed in constructor order.
 */
internal class EmptyStateProviderProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return EmptyStateProvider(scope.direct().instance(KClassFactory.typeOf(PlatformToken()), null), scope.direct().instance(KClassFactory.typeOf(AppSettingsRepositoryToken2()), null))
    }
}

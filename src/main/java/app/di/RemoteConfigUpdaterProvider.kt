package app.di

import binding.ProviderScope
import easteregg2.RemoteConfigUpdater
import di.core.KClassFactory

/**
 * Builds RemoteConfigUpdater from the untagged OrderFacade.OrderSettingsApi binding.
 */
internal class RemoteConfigUpdaterProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return RemoteConfigUpdater(scope.direct().instance(KClassFactory.typeOf(OrderSettingsApiToken()), null))
    }
}

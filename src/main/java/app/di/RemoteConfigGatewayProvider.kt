package app.di

import app.orderitems.RemoteConfigGateway
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds RemoteConfigGateway from OrderFacade.OrderSettingsApi, the same binding
 * RemoteConfigUpdater uses.
 */
internal class RemoteConfigGatewayProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return RemoteConfigGateway(scope.direct().instance(KClassFactory.typeOf(OrderSettingsApiToken2()), null))
    }
}

package app.di

import org.kodein.di.TT
import app.orderitems.RemoteConfigGateway
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds RemoteConfigGateway from OrderFacade.OrderSettingsApi, the same binding
 * RemoteConfigUpdater uses.
 */
internal class RemoteConfigGatewayProvider : Function1<NoArgSimpleBindingKodein<*>, RemoteConfigGateway> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RemoteConfigGateway {
        return RemoteConfigGateway(scope.Instance(TT(OrderSettingsApiToken2()), null))
    }
}

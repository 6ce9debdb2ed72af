/*
 * Kodein factory that constructs GetCreateOrderScreenTypeUseCase. Its single argument is fetched
 * with a null tag through the OrderSettingsApiToken2 type key.
 */
package app.di

import org.kodein.di.TT
import app.orderitems.GetCreateOrderScreenTypeUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds GetCreateOrderScreenTypeUseCase from OrderFacade.OrderSettingsApi, the same binding
 * RemoteConfigUpdater uses.
 */
internal class RemoteConfigGatewayProvider : Function1<NoArgSimpleBindingKodein<*>, GetCreateOrderScreenTypeUseCase> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): GetCreateOrderScreenTypeUseCase {
        return GetCreateOrderScreenTypeUseCase(scope.Instance(TT(OrderSettingsApiToken2()), null))
    }
}

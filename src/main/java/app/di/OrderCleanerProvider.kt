/*
 * Kodein factory for OrderCleaner. It passes the OrderFacade.OrderActiveApi binding first and
 * DeliveryComponent.OrderActions second, both fetched untagged through explicit type keys.
 */
package app.di

import org.kodein.di.TT
import app.usecase.OrderCleaner
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class OrderCleanerProvider : Function1<NoArgSimpleBindingKodein<*>, OrderCleaner> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): OrderCleaner {
        return OrderCleaner(scope.Instance(TT(OrderActiveApiToken()), null), scope.Instance(TT(OrderActionsToken()), null))
    }
}

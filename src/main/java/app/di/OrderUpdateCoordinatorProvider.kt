package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import orderupdate.OrderUpdateCoordinator

/**
 * Builds OrderUpdateCoordinator from OrderUpdateApi, DeliveryCostCalculationSection and OrderRequestEntityHolder.
 * All three are resolved untagged and passed positionally, so reordering the constructor requires
 * reordering here.
 */
internal class OrderUpdateCoordinatorProvider : Function1<NoArgSimpleBindingKodein<*>, OrderUpdateCoordinator> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): OrderUpdateCoordinator {
        return OrderUpdateCoordinator(scope.Instance(TT(OrderUpdateApiToken()), null), scope.Instance(TT(OrderCreationToken()), null), scope.Instance(TT(OrderRequestEntityHolderToken()), null))
    }
}

package app.di

import binding.ProviderScope
import di.core.KClassFactory
import orderupdate.OrderUpdateCoordinator

/**
 * Builds OrderUpdateCoordinator from OrderUpdateApi, OrderCreation and OrderRequestEntityHolder.
 * All three are resolved untagged and passed positionally, so reordering the constructor requires
 * reordering here.
 */
internal class OrderUpdateCoordinatorProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return OrderUpdateCoordinator(scope.direct().instance(KClassFactory.typeOf(OrderUpdateApiToken()), null), scope.direct().instance(KClassFactory.typeOf(OrderCreationToken()), null), scope.direct().instance(KClassFactory.typeOf(OrderRequestEntityHolderToken()), null))
    }
}

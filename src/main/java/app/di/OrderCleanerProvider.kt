package app.di

import app.usecase.OrderCleaner
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds OrderCleaner from OrderFacade.OrderActiveApi and DeliveryComponent.OrderActions. Both are
 * untagged and passed in constructor order.
 */
internal class OrderCleanerProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return OrderCleaner(scope.direct().instance(KClassFactory.typeOf(OrderActiveApiToken()), null), scope.direct().instance(KClassFactory.typeOf(OrderActionsToken()), null))
    }
}

package app.di

import bindings.ProviderScope
import di.core.KClassFactory

/**
 * Builds an ActiveOrdersNotificationsSource from three lookups, passed in the constructor's order.
 */
class ActiveOrdersNotificationsSourceProvider : (ProviderScope) -> ActiveOrdersNotificationsSource {
    override fun invoke(scope: ProviderScope): ActiveOrdersNotificationsSource {
        // Every dependency is resolved anew on each invoke, and this provider keeps no instance.
        return ActiveOrdersNotificationsSource(
            scope.direct().instance(KClassFactory.create(OrderFacadeToken()), null),
            scope.direct().instance(KClassFactory.create(OrderHistoryApiToken()), null),
            scope.direct().instance(KClassFactory.create(DeliveryComponentToken()), null),
        )
    }

}

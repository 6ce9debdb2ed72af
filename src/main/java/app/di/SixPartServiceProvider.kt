package app.di

import app.ride2.OrderHistoryLoader
import bindings.ProviderScope
import di.core.KClassFactory

/**
 * Builds an OrderHistoryLoader by resolving each of its six dependencies from the scope, in
 * constructor order.
 */
class SixPartServiceProvider : (ProviderScope) -> OrderHistoryLoader {
    override fun invoke(scope: ProviderScope): OrderHistoryLoader {
        // Argument order must match the constructor's parameter order; swapping two tokens of
        // different types fails to compile.
        return OrderHistoryLoader(
            scope.direct().instance(KClassFactory.create(OrderHistoryApiBindingToken()), null),
            scope.direct().instance(KClassFactory.create(PaymentRepositoryTypeToken()), null),
            scope.direct().instance(KClassFactory.create(OrderActiveApiTypeToken2()), null),
            scope.direct().instance(KClassFactory.create(OrderActionsTypeToken()), null),
            scope.direct().instance(KClassFactory.create(DriverStatsApiBindingToken()), null),
            scope.direct().instance(KClassFactory.create(ContextTypeToken()), null),
        )
    }

}

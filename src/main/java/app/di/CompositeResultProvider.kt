package app.di

import app.ride2.MainScreenLoader
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds MainScreenLoader. Each dependency is resolved from the scope on every invocation, in
 * constructor argument order.
 */
internal class CompositeResultProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        // The null second argument requests the untagged binding, so each type must have an
        // unqualified registration.
        return MainScreenLoader(scope.direct().instance(KClassFactory.typeOf(OrderHistoryApiToken2()), null), scope.direct().instance(KClassFactory.typeOf(MainScreenOrderApiToken()), null), scope.direct().instance(KClassFactory.typeOf(PaymentRepositoryToken3()), null))
    }
}

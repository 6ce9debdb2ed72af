package app.di

import app.carclass2.OrderScreenLoader
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds OrderScreenLoader from eight untagged dependencies passed positionally: profile, car
 * classes, order creation, driver stats, product selection, services filter, screen state and
 * order API. A missing binding for any of them fails this whole construction, and the argument
 * order must track the constructor exactly.
 */
internal class OrderScreenLoaderProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return OrderScreenLoader(scope.direct().instance(KClassFactory.typeOf(UserProfileProviderToken()), null), scope.direct().instance(KClassFactory.typeOf(CarClassListProviderToken()), null), scope.direct().instance(KClassFactory.typeOf(OrderCreationApiToken()), null), scope.direct().instance(KClassFactory.typeOf(DriverStatsApiToken()), null), scope.direct().instance(KClassFactory.typeOf(ProductSelectionHandlerToken()), null), scope.direct().instance(KClassFactory.typeOf(AdditionalServicesFilterToken2()), null), scope.direct().instance(KClassFactory.typeOf(OrderScreenStateToken()), null), scope.direct().instance(KClassFactory.typeOf(OrderScreenOrderApiToken()), null))
    }
}

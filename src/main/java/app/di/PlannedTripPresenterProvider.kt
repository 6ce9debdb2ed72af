package app.di

import bindings.ProviderScope
import di.core.KClassFactory
import order.planning.PlannedTripPresenter

/**
 * Builds a PlannedTripPresenter from five lookups, one for each constructor parameter, in order.
 */
class PlannedTripPresenterProvider : (ProviderScope) -> PlannedTripPresenter {
    override fun invoke(scope: ProviderScope): PlannedTripPresenter {
        // The TimestampProvider comes from the B token, not TimestampProviderTypeToken; both name
        // the same type.
        return PlannedTripPresenter(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenG()), null),
            scope.direct().instance(KClassFactory.create(WeekDaysProviderTypeToken()), null),
            scope.direct().instance(KClassFactory.create(PreorderTimeLoaderTypeToken()), null),
            scope.direct().instance(KClassFactory.create(OrderRequestEntityHolderTypeToken()), null),
            scope.direct().instance(KClassFactory.create(TimestampProviderTypeTokenB()), null),
        )
    }

}

package app.di

import address.select.TicketPresenter
import bindings.ProviderScope
import di.core.KClassFactory

/**
 * Builds a TicketPresenter from an error reporter, a user data store and the driver stats API, in
 * that order.
 */
class TicketPresenterProvider : (ProviderScope) -> TicketPresenter {
    override fun invoke(scope: ProviderScope): TicketPresenter {
        // These lookups use the B variants of the UserDataStore and DriverStatsApi tokens.
        return TicketPresenter(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenI()), null),
            scope.direct().instance(KClassFactory.create(UserDataStoreTypeTokenB()), null),
            scope.direct().instance(KClassFactory.create(DriverStatsApiTypeTokenB()), null),
        )
    }

}

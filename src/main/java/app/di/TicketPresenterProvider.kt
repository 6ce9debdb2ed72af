/*
 * Builds a TicketPresenter for Kodein from three token-keyed lookups in the binding scope.
 */
package app.di

import org.kodein.di.TT
import address.select.TicketPresenter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TicketPresenterProvider : (NoArgSimpleBindingKodein<*>) -> TicketPresenter {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): TicketPresenter {
        // UserDataStoreTypeTokenB resolves a SendTicketUseCase, and the third slot takes
        // OrderFacade.DriverStatsApi.
        return TicketPresenter(
            scope.Instance(TT(ErrorReporterTypeTokenI()), null),
            scope.Instance(TT(UserDataStoreTypeTokenB()), null),
            scope.Instance(TT(DriverStatsApiTypeTokenB()), null),
        )
    }

}

package app.di

import bindings.ProviderScope
import di.core.KClassFactory
import solnoLio.SolnoLioPresenter

/**
 * Builds a SolnoLioPresenter from an error reporter and a user data store, in that order.
 */
class SolnoLioPresenterProvider : (ProviderScope) -> SolnoLioPresenter {
    override fun invoke(scope: ProviderScope): SolnoLioPresenter {
        return SolnoLioPresenter(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenH()), null),
            scope.direct().instance(KClassFactory.create(UserDataStoreTypeToken()), null),
        )
    }

}

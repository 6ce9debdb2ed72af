package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import solnoLio.SolnoLioPresenter

/**
 * Builds a SolnoLioPresenter from an error reporter and a user data store, in that order.
 */
class SolnoLioPresenterProvider : (NoArgSimpleBindingKodein<*>) -> SolnoLioPresenter {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): SolnoLioPresenter {
        return SolnoLioPresenter(
            scope.Instance(TT(ErrorReporterTypeTokenH()), null),
            scope.Instance(TT(UserDataStoreTypeToken()), null),
        )
    }

}

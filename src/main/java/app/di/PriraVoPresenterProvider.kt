package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import priravo.PriraVoPresenter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an PriraVoPresenter from an error reporter and a car class list provider, in that
 * order.
 */
class PriraVoPresenterProvider : (NoArgSimpleBindingKodein<*>) -> PriraVoPresenter {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): PriraVoPresenter {
        return PriraVoPresenter(
            scope.Instance(TT(ErrorReporterTypeTokenD()), null),
            scope.Instance(TT(CarClassListProviderTypeToken()), null),
        )
    }

}

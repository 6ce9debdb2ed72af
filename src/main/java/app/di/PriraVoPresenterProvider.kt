package app.di

import priravo.PriraVoPresenter
import bindings.ProviderScope
import di.core.KClassFactory

/**
 * Builds an PriraVoPresenter from an error reporter and a car class list provider, in that
 * order.
 */
class PriraVoPresenterProvider : (ProviderScope) -> PriraVoPresenter {
    override fun invoke(scope: ProviderScope): PriraVoPresenter {
        return PriraVoPresenter(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenD()), null),
            scope.direct().instance(KClassFactory.create(CarClassListProviderTypeToken()), null),
        )
    }

}

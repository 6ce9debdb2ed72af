package app.di

import app.usecases.order.FareEstimatesUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [FareEstimatesUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryH : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = FareEstimatesUseCase(
			getFareEstimatesUseCase = p1.container().resolve(KClassFactory.typeOf(TypeTokenC20()), null),
	)
}

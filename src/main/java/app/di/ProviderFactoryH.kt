package app.di

import org.kodein.di.TT
import app.usecases.order.FareEstimatesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [FareEstimatesUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryH : (NoArgSimpleBindingKodein<*>) -> Any {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): Any = FareEstimatesUseCase(
			getFareEstimatesUseCase = p1.Instance(TT(TypeTokenC20()), null),
	)
}

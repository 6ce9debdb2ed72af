package app.di

import org.kodein.di.TT
import app.usecases.order.FareEstimatesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [FareEstimatesUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryH : (NoArgSimpleBindingKodein<*>) -> FareEstimatesUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): FareEstimatesUseCase = FareEstimatesUseCase(
			orderSection = p1.Instance(TT(TypeTokenC20()), null),
	)
}

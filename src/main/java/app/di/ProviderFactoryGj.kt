package app.di

import org.kodein.di.generic.instance
import app.order.GetSelectedProductUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [GetSelectedProductUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryGj : (NoArgSimpleBindingKodein<*>) -> GetSelectedProductUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): GetSelectedProductUseCase = GetSelectedProductUseCase(
			dataSection = p1.instance(),
	)
}

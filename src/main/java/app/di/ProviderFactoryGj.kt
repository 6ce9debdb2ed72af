package app.di

import org.kodein.di.TT
import app.order.GetSelectedProductUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [GetSelectedProductUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryGj : (NoArgSimpleBindingKodein<*>) -> Any {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): Any = GetSelectedProductUseCase(
			productRepository = p1.Instance(TT(TypeTokenOw()), null),
	)
}

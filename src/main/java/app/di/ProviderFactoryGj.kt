package app.di

import app.order.GetSelectedProductUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [GetSelectedProductUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryGj : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = GetSelectedProductUseCase(
			productRepository = p1.container().resolve(KClassFactory.typeOf(TypeTokenOw()), null),
	)
}

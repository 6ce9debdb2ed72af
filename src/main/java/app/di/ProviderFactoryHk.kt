package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import usecase.UpdateNameUseCase

/**
 * Builds an [UpdateNameUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHk : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = UpdateNameUseCase(
			userUpdateApi = p1.container().resolve(KClassFactory.typeOf(ParcelTypeRef()), null),
	)
}

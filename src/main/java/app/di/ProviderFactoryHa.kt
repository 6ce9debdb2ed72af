package app.di

import app.map.PutPinLocationUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [PutPinLocationUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHa : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = PutPinLocationUseCase(
			putPinLocationApi = p1.container().resolve(KClassFactory.typeOf(ProvidedTypeTokenLs()), null),
	)
}

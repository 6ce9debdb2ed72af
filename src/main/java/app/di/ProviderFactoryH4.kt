package app.di

import app.nearby.DriverRepository
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [DriverRepository] from dependencies resolved in the scope.
 */
class ProviderFactoryH4 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = DriverRepository(
			api = p1.container().resolve(KClassFactory.typeOf(ProvidedTypeTokenM40()), null),
	)
}

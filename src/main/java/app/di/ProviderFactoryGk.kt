package app.di

import app.ride2.AppFlagProvider
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds an [AppFlagProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryGk : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = AppFlagProvider(
			settings = p1.container().resolve(KClassFactory.typeOf(ProvidedTypeTokenKx()), null),
	)
}

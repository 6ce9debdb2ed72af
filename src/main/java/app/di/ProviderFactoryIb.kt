package app.di

import app.userprefs.RemotePreferenceFetcher
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [RemotePreferenceFetcher] from dependencies resolved in the scope.
 */
class ProviderFactoryIb : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = RemotePreferenceFetcher(
			api = p1.container().resolve(KClassFactory.typeOf(TypeTokenUs()), null),
	)
}

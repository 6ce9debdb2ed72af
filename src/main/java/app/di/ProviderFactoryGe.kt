package app.di

import app.analytics5.ScreenTracker
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [ScreenTracker] from dependencies resolved in the scope.
 */
class ProviderFactoryGe : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = ScreenTracker(
			analytics = p1.container().resolve(KClassFactory.typeOf(TypeTokenBu()), null),
	)
}

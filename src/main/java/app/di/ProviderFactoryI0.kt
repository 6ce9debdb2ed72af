package app.di

import app.ride2.RateTripNotificationSource
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [RateTripNotificationSource] from dependencies resolved in the scope.
 */
class ProviderFactoryI0 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = RateTripNotificationSource(
			context = p1.container().resolve(KClassFactory.typeOf(TypeTokenQ20()), null),
			repository = p1.container().resolve(KClassFactory.typeOf(JKeyR20()), null),
			userSource = p1.container().resolve(KClassFactory.typeOf(BhFKeyS20()), null),
			orderFeatureGroups = p1.container().resolve(KClassFactory.typeOf(TypeTokenT20()), null),
			reviewConditions = p1.container().resolve(KClassFactory.typeOf(TypeTokenU20()), null),
	)
}

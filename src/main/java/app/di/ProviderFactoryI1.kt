package app.di

import app.promo.bridge.PromoEventsMarker
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [PromoEventsMarker] from dependencies resolved in the scope.
 */
class ProviderFactoryI1 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = PromoEventsMarker(
			repository = p1.container().resolve(KClassFactory.typeOf(TypeTokenB30()), null),
	)
}

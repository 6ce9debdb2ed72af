package app.di

import app.notifications.PromoNotificationSource
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [PromoNotificationSource] from dependencies resolved in the scope.
 */
class ProviderFactoryI6 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = PromoNotificationSource(
			settings = p1.container().resolve(KClassFactory.typeOf(ProvidedTypeTokenM50()), null),
	)
}

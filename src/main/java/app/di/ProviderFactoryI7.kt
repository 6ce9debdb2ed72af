package app.di

import app.promo.bridge.PromoSectionGateway
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [PromoSectionGateway] from dependencies resolved in the scope.
 */
class ProviderFactoryI7 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = PromoSectionGateway(
			promoRepository = p1.container().resolve(KClassFactory.typeOf(TypeKeyPoM()), null),
	)
}

package app.di

import org.kodein.di.generic.instance
import app.promo.bridge.PromoSectionGateway
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [PromoSectionGateway] from dependencies resolved in the scope.
 */
class ProviderFactoryI7 : (NoArgSimpleBindingKodein<*>) -> PromoSectionGateway {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): PromoSectionGateway = PromoSectionGateway(
			promoSection = p1.instance(),
	)
}

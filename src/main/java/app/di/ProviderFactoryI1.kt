package app.di

import org.kodein.di.TT
import app.promo.bridge.PromoEventsMarker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [PromoEventsMarker] from dependencies resolved in the scope.
 */
class ProviderFactoryI1 : (NoArgSimpleBindingKodein<*>) -> PromoEventsMarker {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): PromoEventsMarker = PromoEventsMarker(
			promoSection = p1.Instance(TT(TypeTokenB30()), null),
	)
}

package app.di

import org.kodein.di.generic.instance
import app.notifications.PromoNotificationSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [PromoNotificationSource] from dependencies resolved in the scope.
 */
class ProviderFactoryI6 : (NoArgSimpleBindingKodein<*>) -> PromoNotificationSource {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): PromoNotificationSource = PromoNotificationSource(
			promoSection = p1.instance(),
	)
}

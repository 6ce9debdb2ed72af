package app.di

import org.kodein.di.TT
import app.ride2.RateTripNotificationSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [RateTripNotificationSource] from dependencies resolved in the scope.
 */
class ProviderFactoryI0 : (NoArgSimpleBindingKodein<*>) -> RateTripNotificationSource {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): RateTripNotificationSource = RateTripNotificationSource(
			context = p1.Instance(TT(TypeTokenQ20()), null),
			repository = p1.Instance(TT(JKeyR20()), null),
			userSource = p1.Instance(TT(BhFKeyS20()), null),
			orderFeatureGroups = p1.Instance(TT(TypeTokenT20()), null),
			reviewConditions = p1.Instance(TT(TypeTokenU20()), null),
	)
}

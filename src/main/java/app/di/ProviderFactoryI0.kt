/*
 * Builds a RateTripNotificationSource inside a Kodein no-argument binding, taking five
 * dependencies from the container that runs the binding.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.RateTripNotificationSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [RateTripNotificationSource] from dependencies resolved in the scope.
 */
class ProviderFactoryI0 : (NoArgSimpleBindingKodein<*>) -> RateTripNotificationSource {

	/**
	 * Three arguments infer their type from the parameter, while notificationSection and
	 * getMeUseCase use explicit untagged tokens; a type with no binding makes resolution throw.
	 */
	override fun invoke(p1: NoArgSimpleBindingKodein<*>): RateTripNotificationSource = RateTripNotificationSource(
			historySection = p1.instance(),
			notificationSection = p1.Instance(TT(JKeyR20()), null),
			getMeUseCase = p1.Instance(TT(BhFKeyS20()), null),
			rideHailingActiveOrderSection = p1.instance(),
			deliveryActiveOrderSection = p1.instance(),
	)
}

package app.di

import org.kodein.di.TT
import app.promo.bridge.OrderFlowTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an [OrderFlowTracker] from dependencies resolved in the scope.
 */
class ProviderFactoryH5 : (NoArgSimpleBindingKodein<*>) -> OrderFlowTracker {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): OrderFlowTracker = OrderFlowTracker(
			appSection = p1.Instance(TT(TypeTokenB50()), null),
	)
}

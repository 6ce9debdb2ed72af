package app.di

import org.kodein.di.TT
import app.promo.bridge.OrderFlowTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an [OrderFlowTracker] from dependencies resolved in the scope.
 */
class ProviderFactoryH5 : (NoArgSimpleBindingKodein<*>) -> Any {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): Any = OrderFlowTracker(
			api = p1.Instance(TT(TypeTokenB50()), null),
	)
}

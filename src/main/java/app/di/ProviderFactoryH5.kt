package app.di

import app.promo.bridge.OrderFlowTracker
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds an [OrderFlowTracker] from dependencies resolved in the scope.
 */
class ProviderFactoryH5 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = OrderFlowTracker(
			api = p1.container().resolve(KClassFactory.typeOf(TypeTokenB50()), null),
	)
}

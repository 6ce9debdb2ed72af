package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import order.OrderCreator

/**
 * Builds an [OrderCreator] from dependencies resolved in the scope.
 */
class ProviderFactoryI2 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = OrderCreator(
			orderRepository = p1.container().resolve(KClassFactory.typeOf(TypeTokenQ30()), null),
			orderFeatureRepository = p1.container().resolve(KClassFactory.typeOf(DKeyR30()), null),
	)
}

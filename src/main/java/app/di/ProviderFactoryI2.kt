package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.OrderCreator

/**
 * Builds an [OrderCreator] from dependencies resolved in the scope.
 */
class ProviderFactoryI2 : (NoArgSimpleBindingKodein<*>) -> OrderCreator {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): OrderCreator = OrderCreator(
			dataSource = p1.instance(),
			appSection = p1.Instance(TT(DKeyR30()), null),
	)
}

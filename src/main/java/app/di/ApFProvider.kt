package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.ActiveOrderCostProvider

/**
 * Builds an ActiveOrderCostProvider from one dependency looked up through the resolver.
 */
internal object ApFProvider : (NoArgSimpleBindingKodein<*>) -> ActiveOrderCostProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ActiveOrderCostProvider {
        // A new instance is made per call, and the dependency is looked up by its parameter type.
        return ActiveOrderCostProvider(provider.instance())
    }
}

package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.ActiveOrderCostProvider

/**
 * Builds an ActiveOrderCostProvider from one dependency looked up through the resolver.
 */
internal object ApFProvider : (NoArgSimpleBindingKodein<*>) -> ActiveOrderCostProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ActiveOrderCostProvider {
        // A new instance is made per call, and TypeKeyPoA7 picks the dependency.
        return ActiveOrderCostProvider(provider.Instance(TT(TypeKeyPoA7()), null))
    }
}

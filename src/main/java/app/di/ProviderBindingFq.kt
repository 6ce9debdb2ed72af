/*
 * Builds an OrderHistoryRemover from two type-inferred dependencies; TypeTokenEq captures the
 * produced type.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.OrderHistoryRemover
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces OrderHistoryRemover by requiring TypeTokenS10 and TypeTokenT10
internal class ProviderBindingFq : Function1<NoArgSimpleBindingKodein<*>, OrderHistoryRemover> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderHistoryRemover {
        // The lookups run left to right, so the first parameter's dependency is resolved first.
        return OrderHistoryRemover(provider.instance(), provider.instance())
    }
}

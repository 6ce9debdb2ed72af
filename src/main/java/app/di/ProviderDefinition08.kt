/*
 * Kodein factory for ProductSelectionHandler: the first argument comes from an explicit
 * OrderCreationApiTypeToken lookup, and the second is resolved by the inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.order.ProductSelectionHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition08 : Function1<NoArgSimpleBindingKodein<*>, ProductSelectionHandler> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): ProductSelectionHandler {
    // A null tag means only the untagged binding is used.
    val orderCreationApi = provider.Instance(TT(OrderCreationApiTypeToken()), null)
    return ProductSelectionHandler(orderCreationApi, provider.instance())
  }
}

/*
 * Kodein factory for OrderSectionLoader, given the untagged OrderFacade.OrderActiveApi binding
 * that ProviderTypeToken08 names as an explicit type token.
 */
package app.di

import org.kodein.di.TT
import app.timer.OrderSectionLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition20 : Function1<NoArgSimpleBindingKodein<*>, OrderSectionLoader> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderSectionLoader {
    val orderActiveApi = provider.Instance(TT(ProviderTypeToken08()), null)
    return OrderSectionLoader(orderActiveApi)
  }
}

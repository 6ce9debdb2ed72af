/*
 * Kodein factory for SetTipUseCase, built from the one dependency found through an explicit,
 * untagged OrderActiveApiTypeToken2 lookup.
 */
package app.di

import org.kodein.di.TT
import app.usecases.order.SetTipUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition14 : Function1<NoArgSimpleBindingKodein<*>, SetTipUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): SetTipUseCase {
    val orderPreferenceApi = provider.Instance(TT(OrderActiveApiTypeToken2()), null)
    return SetTipUseCase(orderPreferenceApi)
  }
}

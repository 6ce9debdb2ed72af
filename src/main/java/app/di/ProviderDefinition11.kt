/*
 * Kodein factory that creates OrderFlowResetter, pulling its single constructor dependency from
 * the container by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.promo.bridge.OrderFlowResetter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition11 : Function1<NoArgSimpleBindingKodein<*>, OrderFlowResetter> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderFlowResetter {
    return OrderFlowResetter(provider.instance())
  }
}

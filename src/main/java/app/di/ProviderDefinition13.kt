/*
 * Kodein factory for CachedActiveOrderProvider that resolves each of its three constructor
 * arguments separately by inferred type, so every parameter type needs a matching binding.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecases.order.CachedActiveOrderProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition13 : Function1<NoArgSimpleBindingKodein<*>, CachedActiveOrderProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): CachedActiveOrderProvider {
    return CachedActiveOrderProvider(provider.instance(), provider.instance(), provider.instance())
  }
}

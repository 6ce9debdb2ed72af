/*
 * Kodein factory that constructs ResetStateCompletable, resolving its single constructor
 * dependency from the container by inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import scheduling.ResetStateCompletable
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition19 : Function1<NoArgSimpleBindingKodein<*>, ResetStateCompletable> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): ResetStateCompletable {
    return ResetStateCompletable(provider.instance())
  }
}

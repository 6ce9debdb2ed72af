/*
 * Kodein factory that creates AuthStateProvider, resolving its single constructor dependency from
 * the container by the parameter's declared type.
 */
package app.di

import org.kodein.di.generic.instance
import app.ride2.AuthStateProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition12 : Function1<NoArgSimpleBindingKodein<*>, AuthStateProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): AuthStateProvider {
    return AuthStateProvider(provider.instance())
  }
}

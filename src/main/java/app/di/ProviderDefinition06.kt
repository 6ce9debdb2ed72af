/*
 * Kodein factory that constructs LoginUseCase, resolving its one constructor dependency from the
 * container by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase2.LoginUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition06 : Function1<NoArgSimpleBindingKodein<*>, LoginUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): LoginUseCase {
    return LoginUseCase(provider.instance())
  }
}

/*
 * Kodein factory building ChangeCityUseCase from two container dependencies, each resolved by the
 * type at its constructor parameter position.
 */
package app.di

import org.kodein.di.generic.instance
import usecase.ChangeCityUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition10 : Function1<NoArgSimpleBindingKodein<*>, ChangeCityUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): ChangeCityUseCase {
    return ChangeCityUseCase(provider.instance(), provider.instance())
  }
}

package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import usecase.LogoutUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for LogoutUseCase, combining the order facade and the push unregisterer.
 */
class ProviderDefinition07 : Function1<NoArgSimpleBindingKodein<*>, LogoutUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): LogoutUseCase {
    return LogoutUseCase(provider.instance(), provider.instance())
  }
}

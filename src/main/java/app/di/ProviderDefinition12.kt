package app.di

import org.kodein.di.TT
import app.ride2.AuthStateProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for AuthStateProvider over the auth repository.
 */
class ProviderDefinition12 : Function1<NoArgSimpleBindingKodein<*>, AuthStateProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): AuthStateProvider {
    val authRepository = provider.Instance(TT(AuthRepositoryTypeToken()), null)
    return AuthStateProvider(authRepository)
  }
}

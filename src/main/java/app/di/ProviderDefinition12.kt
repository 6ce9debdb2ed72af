package app.di

import app.ride2.AuthStateProvider
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Factory for AuthStateProvider over the auth repository.
 */
class ProviderDefinition12 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val authRepository = provider.di().instance(kClassOf(AuthRepositoryTypeToken()), null)
    return AuthStateProvider(authRepository)
  }
}

package app.di

import di.core.kClassOf
import usecase.LogoutUseCase
import di.scope.ProviderScope

/**
 * Factory for LogoutUseCase, combining the user provider and the push unregisterer.
 */
class ProviderDefinition07 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val userProvider = provider.di().instance(kClassOf(UserProviderTypeToken()), null)
    val pushUnregisterer = provider.di().instance(kClassOf(PushUnregistererTypeToken()), null)
    return LogoutUseCase(userProvider, pushUnregisterer)
  }
}

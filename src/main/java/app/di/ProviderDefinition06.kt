package app.di

import di.core.kClassOf
import app.usecase2.LoginUseCase
import di.scope.ProviderScope

/**
 * Factory for LoginUseCase, which depends only on a local datasource.
 */
class ProviderDefinition06 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val localDatasource = provider.di().instance(kClassOf(LocalDatasourceTypeToken()), null)
    return LoginUseCase(localDatasource)
  }
}

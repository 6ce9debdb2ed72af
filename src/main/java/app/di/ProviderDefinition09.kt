package app.di

import app.geo2.ObserveDataStreamUseCase
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Factory for ObserveDataStreamUseCase, backed solely by the city repository.
 */
class ProviderDefinition09 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val cityRepository = provider.di().instance(kClassOf(CityRepositoryTypeToken()), null)
    return ObserveDataStreamUseCase(cityRepository)
  }
}

package app.di

import di.core.kClassOf
import usecase.ChangeCityUseCase
import di.scope.ProviderScope

/**
 * Factory for ChangeCityUseCase, resolving the region feature API and city data store.
 */
class ProviderDefinition10 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val regionFeatureApi = provider.di().instance(kClassOf(RegionFeatureApiTypeToken()), null)
    val cityDataStore = provider.di().instance(kClassOf(CityDataStoreTypeToken()), null)
    return ChangeCityUseCase(regionFeatureApi, cityDataStore)
  }
}

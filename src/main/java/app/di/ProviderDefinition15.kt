package app.di

import app.geo2.GetDriverRouteUseCase
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Builds GetDriverRouteUseCase; the geoRepository argument is resolved via the DriverLocationApi
 * token.
 */
class ProviderDefinition15 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val geoRepository = provider.di().instance(kClassOf(ProviderTypeToken49()), null)
    val orderDetailsRepository = provider.di().instance(kClassOf(OrderDetailsRepositoryTypeToken()), null)
    return GetDriverRouteUseCase(geoRepository, orderDetailsRepository)
  }
}

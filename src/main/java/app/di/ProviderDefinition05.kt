package app.di

import app.address.suggest.AddressTitleProvider
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Factory for AddressTitleProvider; the polygon setting is resolved as a dependency, not
 * hard-coded.
 */
class ProviderDefinition05 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val geocoderDataSource = provider.di().instance(kClassOf(GeocoderDataSourceTypeToken()), null)
    val usePolygons = provider.di().instance(kClassOf(UsePolygonsTypeToken()), null)
    return AddressTitleProvider(geocoderDataSource, usePolygons)
  }
}

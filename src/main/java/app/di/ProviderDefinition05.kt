package app.di

import org.kodein.di.TT
import app.address.suggest.AddressTitleProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for AddressTitleProvider; the polygon setting is resolved as a dependency, not
 * hard-coded.
 */
class ProviderDefinition05 : Function1<NoArgSimpleBindingKodein<*>, AddressTitleProvider> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): AddressTitleProvider {
    val geocoderDataSource = provider.Instance(TT(GeocoderDataSourceTypeToken()), null)
    val usePolygons = provider.Instance(TT(UsePolygonsTypeToken()), null)
    return AddressTitleProvider(geocoderDataSource, usePolygons)
  }
}

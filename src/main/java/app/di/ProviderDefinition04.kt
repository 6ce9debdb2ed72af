package app.di

import org.kodein.di.TT
import favorites3.FavoriteAddressSearch
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for FavoriteAddressSearch over a single favorites data source.
 */
class ProviderDefinition04 : Function1<NoArgSimpleBindingKodein<*>, Any> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): Any {
    val favoritesDataSource = provider.Instance(TT(FavoritesDataSourceTypeToken()), null)
    return FavoriteAddressSearch(favoritesDataSource)
  }
}

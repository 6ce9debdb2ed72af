package app.di

import org.kodein.di.TT
import favorites3.FavoriteAddressSearch
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for FavoriteAddressSearch over a single favorites data source.
 */
class ProviderDefinition04 : Function1<NoArgSimpleBindingKodein<*>, FavoriteAddressSearch> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): FavoriteAddressSearch {
    val favoritesDataSource = provider.Instance(TT(FavoritesDataSourceTypeToken()), null)
    return FavoriteAddressSearch(favoritesDataSource)
  }
}

package app.di

import di.core.kClassOf
import favorites3.FavoriteAddressSearch
import di.scope.ProviderScope

/**
 * Factory for FavoriteAddressSearch over a single favorites data source.
 */
class ProviderDefinition04 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val favoritesDataSource = provider.di().instance(kClassOf(FavoritesDataSourceTypeToken()), null)
    return FavoriteAddressSearch(favoritesDataSource)
  }
}

package app.di

import app.address.suggest.FavoritesSearch
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for FavoritesSearch; its geoSearch dependency is keyed by FavoritesSearchToken.
 */
class ProvideFavoritesSearch : Function1<ProviderScope, FavoritesSearch> {
    override fun invoke(provider: ProviderScope): FavoritesSearch {
        // The token here keys the dependency, not FavoritesSearch itself, despite the similar
        // name.
        return FavoritesSearch(geoSearch = provider.directDi.getInstance(
            KClassFactory.from(FavoritesSearchToken()), null))
    }
}

package app.di

import app.address.suggest.FavoritesListProvider
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds FavoritesListProvider from one registry lookup.
 */
class FavoritesListProviderProvider : (ProviderScope) -> Any {
    /**
     * The favorite places interactor is resolved with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = FavoritesListProvider(
        favoritePlacesInteractor = scope.registry.get(factory = KClassFactory.of(key = FavoritePlacesInteractorToken()), tag = null)
    )
}

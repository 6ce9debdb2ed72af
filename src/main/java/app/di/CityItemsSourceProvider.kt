package app.di

import di.core.KClassFactory
import di.core.ProviderScope
import navigation.CityItemsSource

/**
 * Builds CityItemsSource from the nearest-cities and autocomplete-places interactors, each looked
 * up with a null tag.
 */
class CityItemsSourceProvider : (ProviderScope) -> Any {
    /**
     * Both arguments are named, so reordering these lookups does not change the wiring.
     */
    override fun invoke(scope: ProviderScope): Any = CityItemsSource(
        nearestCitiesInteractor = scope.registry.get(factory = KClassFactory.of(key = NearestCitiesInteractorToken()), tag = null),
        autocompletePlacesInteractor = scope.registry.get(factory = KClassFactory.of(key = AutocompletePlacesInteractorToken()), tag = null)
    )
}

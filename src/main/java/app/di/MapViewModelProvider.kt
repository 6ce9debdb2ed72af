/*
 * Supplies the class-and-factory pair for MapViewModel. The factory captures the binding scope
 * and, each time it is called, resolves thirty-four constructor arguments and builds a new
 * MapViewModel. Thirty-two of them are looked up by the type the constructor parameter declares.
 * The other two use AddressTypeToken and PoiTypeToken, which go through instance(token) with a
 * null tag.
 */
package app.di

import ua.com.renritra.screen.flow.map.v2.MapViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Implements the function type from the binding scope to the pair, so an instance can be called
 * like a lambda.
 */
class MapViewModelProvider :
    (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<MapViewModel>, () -> MapViewModel> {
    /**
     * Only builds the pair here; every lookup in the lambda runs later, once per MapViewModel
     * created.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<out Any>): Pair<Class<MapViewModel>, () -> MapViewModel> =
        MapViewModel::class.java to {
            // Arguments resolve positionally by inferred type; only the twenty-eighth and
            // twenty-ninth pass explicit tokens, for GetCachedCityUseCase and
            // OrderFacade.OrderSettingsApi, so inserting a parameter before them shifts which slot
            // they fill.
            MapViewModel(
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(AddressTypeToken()),
                scope.instance(PoiTypeToken()),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance(),
                scope.instance()
            )
        }
}

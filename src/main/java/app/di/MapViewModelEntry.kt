package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.map.v2.MapViewModel

/**
 * Type token for [MapViewModel] paired with its factory.
 **/
class MapViewModelEntry : TypeReference<Pair<Class<MapViewModel>, () -> MapViewModel>>()

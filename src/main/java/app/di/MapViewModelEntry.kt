package app.di

import di.core.e0_2
import ua.com.renritra.screen.flow.map.v2.MapViewModel

/**
 * Type token for [MapViewModel] paired with its factory.
 **/
class MapViewModelEntry : e0_2<Pair<Class<MapViewModel>, () -> MapViewModel>>()

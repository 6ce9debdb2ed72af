package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsViewModel

/**
 * Type token for [MultiRoutePointsViewModel] paired with its factory.
 **/
class MultiRoutePointsViewModelEntry : TypeReference<Pair<Class<MultiRoutePointsViewModel>, () -> MultiRoutePointsViewModel>>()

package app.di

import di.core.e0_2
import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsViewModel

/**
 * Type token for [MultiRoutePointsViewModel] paired with its factory.
 **/
class MultiRoutePointsViewModelEntry : e0_2<Pair<Class<MultiRoutePointsViewModel>, () -> MultiRoutePointsViewModel>>()

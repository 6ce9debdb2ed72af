package app.di

import app.analytics5.MapEventTracker
import di.core.e0_2

/**
 * Type token for MapEventTracker; ChannelTypeToken names the same type.
 */
class RouteTypeToken2 : e0_2<MapEventTracker>()

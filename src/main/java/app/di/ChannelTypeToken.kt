package app.di

import app.analytics5.MapEventTracker
import di.core.e0_2

/**
 * Type token for MapEventTracker; RouteTypeToken2 names the same type.
 */
class ChannelTypeToken : e0_2<MapEventTracker>()

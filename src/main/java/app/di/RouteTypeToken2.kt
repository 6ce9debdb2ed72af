/*
 * Type token for MapEventTracker; ChannelTypeToken names the same type.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class RouteTypeToken2 : TypeReference<MapEventTracker>()

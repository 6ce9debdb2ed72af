/*
 * Type token for MapEventTracker; RouteTypeToken2 names the same type.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class ChannelTypeToken : TypeReference<MapEventTracker>()

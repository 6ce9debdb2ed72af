/*
 * A Kodein type reference that captures MapTileListener as its generic argument.
 */
package app.di

import maptiles.MapTileListener
import org.kodein.di.TypeReference

internal class RouteTypeToken : TypeReference<MapTileListener>()

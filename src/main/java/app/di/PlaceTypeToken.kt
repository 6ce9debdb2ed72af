/*
 * A Kodein type reference that captures MapEventConsumer as its generic argument.
 */
package app.di

import app.map.config.MapEventConsumer
import org.kodein.di.TypeReference

internal class PlaceTypeToken : TypeReference<MapEventConsumer>()

/*
 * A Kodein type reference that captures MapEventConsumer, the same type that PlaceTypeToken
 * captures.
 */
package app.di

import app.map.config.MapEventConsumer
import org.kodein.di.TypeReference

internal class ResourceTypeToken : TypeReference<MapEventConsumer>()

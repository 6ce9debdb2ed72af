/*
 * A Kodein type reference that captures MapNavigationController as its generic argument.
 */
package app.di

import org.kodein.di.TypeReference
import services.MapNavigationController

internal class LocationTypeToken : TypeReference<MapNavigationController>()

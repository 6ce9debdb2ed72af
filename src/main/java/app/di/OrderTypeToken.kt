/*
 * A Kodein type reference that captures GeocodingEnvironment as its generic argument.
 */
package app.di

import network.GeocodingEnvironment
import org.kodein.di.TypeReference

internal class OrderTypeToken : TypeReference<GeocodingEnvironment>()

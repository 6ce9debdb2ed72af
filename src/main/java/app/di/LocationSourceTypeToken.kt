/*
 * Keeps the LocationSource type at runtime as a key for container bindings and lookups.
 */
package app.di

import app.location.LocationSource
import org.kodein.di.TypeReference

class LocationSourceTypeToken : TypeReference<LocationSource>()

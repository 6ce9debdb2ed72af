/*
 * Subclassing TypeReference keeps SharedMarker as a runtime type for container lookups.
 */
package app.di

import common.SharedMarker
import org.kodein.di.TypeReference

class SharedMarkerTypeToken : TypeReference<SharedMarker>()

package app.di

import common.SharedMarker
import di.core.TypeToken

/**
 * Keeps the SharedMarker type at runtime for container lookup.
 */
class SharedMarkerTypeToken : TypeToken<SharedMarker>()

package app.di

import app.deeplink.LocationParser
import di.core.TypeToken

/**
 * Captures LocationParser as a reified type key for container lookups.
 */
internal class LocationParserToken : TypeToken<LocationParser>()

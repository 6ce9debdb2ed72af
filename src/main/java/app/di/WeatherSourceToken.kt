package app.di

import app.home.WeatherSource
import di.core.TypeToken

/**
 * Captures WeatherSource as a reified type key for container lookups.
 */
internal class WeatherSourceToken : TypeToken<WeatherSource>()

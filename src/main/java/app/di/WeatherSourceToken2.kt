package app.di

import app.home.WeatherSource
import di.core.TypeToken

/**
 * Same type as WeatherSourceToken, so both look up one binding.
 */
internal class WeatherSourceToken2 : TypeToken<WeatherSource>()

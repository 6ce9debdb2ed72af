package app.di

import app.home.WeatherSource
import di.core.TypeToken

/**
 * Type key for WeatherSource; PseudopushInteractor's provider uses it for its fourth argument.
 */
internal class IKeyQv : TypeToken<WeatherSource>()

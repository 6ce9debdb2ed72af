package app.di

import di.core.TypeToken
import growth.analytics.WeatherOnScreenGroupProvider

/**
 * Empty subclass keeping WeatherOnScreenGroupProvider in the signature as a lookup key.
 */
internal class TypeKeyWeatherOnScreenGroupProvider : TypeToken<WeatherOnScreenGroupProvider>()

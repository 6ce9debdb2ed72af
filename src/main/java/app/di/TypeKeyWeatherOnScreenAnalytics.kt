package app.di

import di.core.TypeToken
import growth.analytics.WeatherOnScreenAnalytics

/**
 * Empty subclass keeping WeatherOnScreenAnalytics in the signature as a lookup key.
 */
internal class TypeKeyWeatherOnScreenAnalytics : TypeToken<WeatherOnScreenAnalytics>()

package app.di

import di.core.TypeToken
import growth.analytics.WeatherOnScreenAnalytics

/**
 * Type key for WeatherOnScreenAnalytics, built by ProvideWeatherOnScreenAnalytics.
 */
class WeatherOnScreenAnalyticsTypeToken : TypeToken<WeatherOnScreenAnalytics>()

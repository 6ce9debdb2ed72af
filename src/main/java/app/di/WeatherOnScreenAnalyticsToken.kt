package app.di

import di.core.TypeToken
import growth.analytics.WeatherOnScreenAnalytics

/**
 * Type key for the WeatherOnScreenAnalytics binding.
 */
class WeatherOnScreenAnalyticsToken : TypeToken<WeatherOnScreenAnalytics>()

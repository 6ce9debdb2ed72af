/*
 * Keeps WeatherOnScreenAnalytics's generic type at runtime for Kodein container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.WeatherOnScreenAnalytics

class WeatherOnScreenAnalyticsTypeToken : TypeReference<WeatherOnScreenAnalytics>()

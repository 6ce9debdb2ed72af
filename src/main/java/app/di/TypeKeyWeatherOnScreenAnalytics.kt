/*
 * Records WeatherOnScreenAnalytics as a Kodein type key through TypeReference.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.WeatherOnScreenAnalytics

internal class TypeKeyWeatherOnScreenAnalytics : TypeReference<WeatherOnScreenAnalytics>()

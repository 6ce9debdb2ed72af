/*
 * Type key that captures WeatherOnScreenGroupProvider in its generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.WeatherOnScreenGroupProvider

internal class TypeKeyWeatherOnScreenGroupProvider : TypeReference<WeatherOnScreenGroupProvider>()

/*
 * Type key for WeatherOnScreenGroupProvider, the type that XvTProvider builds.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.WeatherOnScreenGroupProvider

internal class XvTKeySo : TypeReference<WeatherOnScreenGroupProvider>()

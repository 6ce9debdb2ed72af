package app.di

import di.core.TypeToken
import growth.analytics.WeatherOnScreenGroupProvider

/**
 * Type key for WeatherOnScreenGroupProvider, the type that XvTProvider builds.
 */
internal class XvTKeySo : TypeToken<WeatherOnScreenGroupProvider>()

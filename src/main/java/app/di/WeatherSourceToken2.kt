/*
 * Second Kodein type key, naming the same WeatherSource type as WeatherSourceToken.
 */
package app.di

import app.home.WeatherSource
import org.kodein.di.TypeReference

internal class WeatherSourceToken2 : TypeReference<WeatherSource>()

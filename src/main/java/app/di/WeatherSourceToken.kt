/*
 * Runtime-retained Kodein type key for WeatherSource bindings and lookups.
 */
package app.di

import app.home.WeatherSource
import org.kodein.di.TypeReference

internal class WeatherSourceToken : TypeReference<WeatherSource>()

/*
 * Type key for WeatherSource; AwBProvider resolves its fourth argument through it.
 */
package app.di

import app.home.WeatherSource
import org.kodein.di.TypeReference

internal class IKeyQv : TypeReference<WeatherSource>()

/*
 * Captures CitySettingsSource, which ActiveOrderViewModelBinding resolves through this key.
 */
package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

class CitySettingsSourceTypeKey : TypeReference<CitySettingsSource>()

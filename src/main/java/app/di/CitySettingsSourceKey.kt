/*
 * Captures CitySettingsSource; CitySettingsSourceTypeKey captures exactly the same type.
 */
package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

class CitySettingsSourceKey : TypeReference<CitySettingsSource>()

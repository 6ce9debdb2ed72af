/*
 * Captures CitySettingsSource as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

class CitySettingsSourceAltTypeToken : TypeReference<CitySettingsSource>()

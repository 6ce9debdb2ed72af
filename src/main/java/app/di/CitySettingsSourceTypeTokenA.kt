/*
 * First of two Kodein tokens for CitySettingsSource, identical except for class name.
 */
package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

class CitySettingsSourceTypeTokenA : TypeReference<CitySettingsSource>()

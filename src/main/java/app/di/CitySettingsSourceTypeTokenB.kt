/*
 * Second Kodein token for CitySettingsSource, the same type as token A.
 */
package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

class CitySettingsSourceTypeTokenB : TypeReference<CitySettingsSource>()

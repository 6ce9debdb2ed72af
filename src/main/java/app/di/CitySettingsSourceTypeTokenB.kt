package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * Second token for CitySettingsSource, identical in type to CitySettingsSourceTypeTokenA.
 */
class CitySettingsSourceTypeTokenB : TypeToken<CitySettingsSource>()

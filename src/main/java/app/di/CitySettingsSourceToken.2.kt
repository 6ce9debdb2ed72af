package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * Type key for CitySettingsSource; CitySettingsSourceTypeToken names the same type.
 */
class CitySettingsSourceToken : TypeToken<CitySettingsSource>()

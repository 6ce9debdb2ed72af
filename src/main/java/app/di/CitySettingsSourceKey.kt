package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * Type key for CitySettingsSource, the same type that CitySettingsSourceTypeKey names.
 */
class CitySettingsSourceKey : TypeToken<CitySettingsSource>()

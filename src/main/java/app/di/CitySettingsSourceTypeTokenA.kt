package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * One of two tokens for CitySettingsSource; CitySettingsSourceTypeTokenB names the same type.
 */
class CitySettingsSourceTypeTokenA : TypeToken<CitySettingsSource>()

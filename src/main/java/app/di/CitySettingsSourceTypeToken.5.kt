package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * Names the same type as CitySettingsSourceToken under a separate key.
 */
class CitySettingsSourceTypeToken : TypeToken<CitySettingsSource>()

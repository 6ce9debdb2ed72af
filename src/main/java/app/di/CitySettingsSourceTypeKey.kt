package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * Type key for CitySettingsSource. ActiveOrderViewModelBinding uses it for the twenty-fifth
 * argument.
 */
class CitySettingsSourceTypeKey : TypeToken<CitySettingsSource>()

package app.di

import app.home.CitySettingsSource
import di.core.e0_2

/**
 * Fixes CitySettingsSource as the generic argument; CitySettingsSourceAltTypeToken names the same
 * type.
 */
class CitySettingsSourceTypeToken : e0_2<CitySettingsSource>()

package app.di

import app.home.CitySettingsSource
import di.core.e0_2

/**
 * Type token for looking up CitySettingsSource.
 */
class CitySettingsSourceTypeToken : e0_2<CitySettingsSource>()

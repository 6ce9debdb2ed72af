package app.di

import app.home.CitySettingsSource
import di.core.e0_2

/**
 * This is a second token class for CitySettingsSource.
 */
class CitySettingsSourceAltTypeToken : e0_2<CitySettingsSource>()

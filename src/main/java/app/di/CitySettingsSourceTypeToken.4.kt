package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * Type token for CitySettingsSource, used by AboutServicePresenterProvider.
 */
class CitySettingsSourceTypeToken : TypeToken<CitySettingsSource>() {
}

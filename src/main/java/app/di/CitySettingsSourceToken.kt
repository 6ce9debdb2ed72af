package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * Key SidebarItemsInteractorProvider uses to resolve citySettingsSource.
 */
class CitySettingsSourceToken : TypeToken<CitySettingsSource>()

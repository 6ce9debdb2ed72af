/*
 * Kodein key for CitySettingsSource, which SidebarItemsInteractorProvider resolves through.
 */
package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

class CitySettingsSourceToken : TypeReference<CitySettingsSource>()

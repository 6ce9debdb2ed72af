/*
 * Builds the drawer's sidebar menu once the city settings load, using the login state and, for
 * logged-out users, the city's insurance flag. The list's insertion order is the order the items
 * appear in.
 */
package app.drawer

import app.city2.CitySettings
import app.home.CitySettingsSource
import app.order.ui.SidebarItem
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class SidebarItemsInteractor(
    private val authSection: AppRepository.TokenRepository,
    private val getCitySettingsUseCase: CitySettingsSource,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
) {

    data class Param(val city: String?, val isCorporateAccount: Boolean)

    fun getSidebarItems(param: Param): Single<List<SidebarItem>> {
        return getCitySettingsUseCase.execute()
            .map { mapToSidebarItems(param, it) }
    }

    private fun mapToSidebarItems(
        param: Param,
        citySettings: CitySettings,
    ): List<SidebarItem> {
        return createSidebarItemsList(param.city, citySettings)
    }

    private fun createSidebarItemsList(
        city: String?,
        citySettings: CitySettings,
    ): List<SidebarItem> {
        // The token is read each time settings arrive, so the list reflects the login state at
        // mapping time, not at construction.
        val loggedIn = authSection.hasToken()

        // For a logged-in user this yields 7 items: RecentAddress, WhatsNew, Favorites, Support,
        // Logout, Settings, AboutService.
        val data = mutableListOf<SidebarItem>()
        data.add(SidebarItem.IconItem.RecentAddress)

        // Logged-out users get 9 items, or 10 when insurance is enabled, because Payment is
        // inserted right after RecentAddress and Business comes after Support.
        if (!loggedIn) {
            if (citySettings.isInsuranceEnabled) {
                data.add(SidebarItem.IconItem.Payment)
            }
            data.add(SidebarItem.IconItem.WhatsNew)
            data.add(SidebarItem.IconItem.FreeRides)
        } else {
            data.add(SidebarItem.IconItem.WhatsNew)
        }

        data.add(SidebarItem.IconItem.Favorites)
        data.add(SidebarItem.IconItem.Support)

        if (!loggedIn) {
            data.add(SidebarItem.IconItem.Business)
        }

        data.add(SidebarItem.FooterItem.Logout)

        data.add(SidebarItem.SettingsItem.Settings)
        data.add(SidebarItem.SettingsItem.AboutService)

        return data
    }
}

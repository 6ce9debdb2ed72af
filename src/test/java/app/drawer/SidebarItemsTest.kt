/*
 * Drives SidebarItemsInteractor and DriverButtonProvider with repository interfaces faked by
 * java.lang.reflect.Proxy; each fake answers by method name only. City settings reach both through
 * CitySettingsSource, so each case varies the output by setting a few CitySettings fields. Results
 * are read synchronously with blockingGet.
 */
package app.drawer

import app.city2.CitySettings
import app.home.CitySettingsSource
import app.order.ui.SidebarItem
import app.order.ui.UIDriverButtonSettings
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class SidebarItemsTest {

    /**
     * A method the lambda does not name returns null, so the code under test must not call any
     * such method with a primitive return type, because the proxy cannot unbox null.
     */
    private inline fun <reified T> section(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun citySettings(settings: CitySettings) =
        CitySettingsSource(section<AppRepository.RiderRepository> { if (it == "getCitySettings") Single.just(settings) else null })

    /**
     * Param("kyiv", false) stays the same for every case; only the token state and the city
     * settings change.
     */
    private fun sidebarItems(signedIn: Boolean, settings: CitySettings = CitySettings()) =
        SidebarItemsInteractor(
            section<AppRepository.TokenRepository> { if (it == "hasToken") signedIn else null },
            citySettings(settings),
            section<AppRepository.AppSettingsRepository> { null },
        ).getSidebarItems(SidebarItemsInteractor.Param("kyiv", false)).blockingGet()

    @Test
    fun driverButtonShowsOnlyWithALinkAndTheFlagOn() {
        fun button(settings: CitySettings) = DriverButtonProvider(citySettings(settings)).observeDriverButtonSettings().blockingGet()

        // Flag and link both set gives a visible button with the link. The flag alone gives a
        // hidden button with an empty link. The link alone gives a hidden button that keeps the
        // link.
        assertEquals(UIDriverButtonSettings(true, "https://drive"), button(CitySettings(isPartnerDriverButtonEnabled = true, evrivelDriverLink = "https://drive")))
        assertEquals(UIDriverButtonSettings(false, ""), button(CitySettings(isPartnerDriverButtonEnabled = true)))
        assertEquals(UIDriverButtonSettings(false, "https://drive"), button(CitySettings(evrivelDriverLink = "https://drive")))
    }

    @Test
    fun signedOutRiderSeesFreeRidesAndBusinessAndPaymentOnlyWithInsurance() {
        assertEquals(
            listOf(
                SidebarItem.IconItem.RecentAddress, SidebarItem.IconItem.Payment, SidebarItem.IconItem.WhatsNew,
                SidebarItem.IconItem.FreeRides, SidebarItem.IconItem.Favorites, SidebarItem.IconItem.Support,
                SidebarItem.IconItem.Business, SidebarItem.FooterItem.Logout, SidebarItem.SettingsItem.Settings,
                SidebarItem.SettingsItem.AboutService,
            ),
            sidebarItems(signedIn = false, settings = CitySettings(isInsuranceEnabled = true)),
        )
        // Signed in with default settings, the list drops Payment, FreeRides and Business and
        // keeps the rest in the same order.
        assertEquals(
            listOf(
                SidebarItem.IconItem.RecentAddress, SidebarItem.IconItem.WhatsNew, SidebarItem.IconItem.Favorites,
                SidebarItem.IconItem.Support, SidebarItem.FooterItem.Logout, SidebarItem.SettingsItem.Settings,
                SidebarItem.SettingsItem.AboutService,
            ),
            sidebarItems(signedIn = true),
        )
    }
}

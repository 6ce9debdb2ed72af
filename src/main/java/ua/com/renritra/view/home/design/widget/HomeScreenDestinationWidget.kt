/*
 * Hosts four alternative pickup panels inflated from one layout: GPS enabled, GPS disabled,
 * invalid address and another city. For each state that setState maps, it fades one panel in and
 * the other three out. The other public methods send data only to the children that use it. The
 * city goes to two panels; recents, address, items and holiday resources go to the GPS-enabled
 * panel; clear and the interactor go to all four. The same HomeFragment is handed to every child,
 * so it has to match each child's interactor type.
 */
package ua.com.renritra.view.home.design.widget

import app.address.UIAddress
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.city2.City
import app.holiday.HolidayResourceHelper
import app.home2.HomeFragment
import app.maps.HomeScreenState
import app.di.ViewIds
import address.Address2
import resource.DataWrapper
import ua.com.renritra.R
import ua.com.renritra.screen.flow.main.HomeViewModel

class HomeScreenDestinationWidget constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Written by setState; starts as Collapsed, which matches no branch there.
     */
    private var currentState: HomeScreenState = HomeScreenState.Collapsed

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        inflate(context, R.layout.widget_home_screen_destination, this)
        // Collapsed falls through every branch of setState, so this call only records the state
        // and fades no panel in or out.
        setState(HomeScreenState.Collapsed)
    }

    private fun showAnotherCity() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).fadeOut()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).fadeOut()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).fadeOut()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).fadeIn()
    }

    private fun showinvalidAddress() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).fadeOut()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).fadeOut()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).fadeIn()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).fadeOut()
    }

    private fun showGpsEnabled() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).fadeIn()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).fadeOut()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).fadeOut()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).fadeOut()
    }

    /**
     * Unlike the other show methods, this one also passes the state on, because the GPS-disabled
     * panel rebuilds its description only for Hidden or Error.
     */
    private fun setGpsDisabledState(state: HomeScreenState) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).fadeOut()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).apply {
            fadeIn()
            setState(state)
        }
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).fadeOut()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).fadeOut()
    }

    fun clear() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).clear()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).clear()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).clear()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).clear()
    }

    /**
     * Only the another-city and GPS-disabled panels receive the city.
     */
    fun setCity(city: DataWrapper<City>?) {
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).setCity(city)
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).setCity(city)
    }

    fun setInteractor(interactor: HomeFragment) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).setInteractor(interactor)
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).setInteractor(interactor)
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).setInteractor(interactor)
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).setInteractor(interactor)
    }

    /**
     * Expanded shows the GPS-enabled panel, Hidden and Error show the GPS-disabled panel, Loading
     * shows the invalid-address panel and Empty shows the another-city panel. Any other state,
     * such as Collapsed, is recorded but changes no visibility. Example: setState(Error) fades out
     * three panels and fades in the GPS-disabled panel, passing Error on to it.
     */
    fun setState(state: HomeScreenState) {
        currentState = state
        when {
            state == HomeScreenState.Expanded -> {
                showGpsEnabled()
            }
            state == HomeScreenState.Hidden || state == HomeScreenState.Error -> {
                setGpsDisabledState(state)
            }
            state == HomeScreenState.Loading -> {
                showinvalidAddress()
            }
            state == HomeScreenState.Empty -> {
                showAnotherCity()
            }
        }
    }

    /**
     * Recents, address, items and holiday resources concern only the GPS-enabled panel, so these
     * four methods pass straight through to it.
     */
    fun setRecents(recents: List<UIAddress>) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).setRecents(recents)
    }

    fun bind(address: DataWrapper<Address2>?) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).bind(address)
    }

    fun render(state: HomeViewModel.ItemsState) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).render(state)
    }

    fun setResourceHelper(resourceHelper: HolidayResourceHelper) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).setResourceHelper(resourceHelper)
    }
}

/*
 * Stacks four home panels and uses an integer behaviour code to show at most one of them, starting
 * with all of them hidden. Data callbacks, the interactor and teardown are passed on to the panels
 * that need them. Every call looks the panels up again with findViewById instead of caching them.
 */
package ua.com.renritra.view.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.com.renritra.R
import address.Address2
import resource.DataWrapper
import app.city2.City
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.screen.flow.main.v2.HomeFragment

class HomeScreenDestinationWidget : FrameLayout {

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    private fun inflateLayout() {
        inflate(context, R.layout.widget_home_screen_destination, this)
        // Starts with every panel hidden. Hiding the another-city panel does not read its
        // interactor, so this can run before setInteractor.
        setBehaviour(-1)
    }

    /**
     * The codes are 0 for GPS enabled, -1 to hide all, 1 and 4 for GPS disabled with the code
     * passed on, 2 for invalid address and 3 for another city. Any other value matches no branch
     * and leaves the panels as they are. Call setInteractor before code 3, because showing that
     * panel reads its lateinit interactor.
     */
    fun setBehaviour(behaviour: Int) {
        when (behaviour) {

            0 -> {
                // gps enabled
                showGpsEnabledState()
            }

            -1 -> {
                // hide everything
                hideAllStates()
            }

            1, 4 -> {
                // gps disabled
                setGpsDisabledState(behaviour)
            }

            2 -> {
                // invalid address
                showInvalidAddressState()
            }

            3 -> {
                // another city
                showAnotherCityState()
            }
        }
    }

    /**
     * Only the GPS-enabled panel receives item state.
     */
    fun updateContent(state: HomeViewModel.ItemsState) {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).updateContent(state)
    }

    private fun showAnotherCityState() {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).hideView()
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).hideView()
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).hideView()
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).showView()
    }

    private fun hideAllStates() {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).hideView()
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).hideView()
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).hideView()
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).hideView()
    }

    private fun showInvalidAddressState() {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).hideView()
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).hideView()
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).showView()
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).hideView()
    }

    private fun showGpsEnabledState() {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).showView()
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).hideView()
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).hideView()
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).hideView()
    }

    /**
     * For example, setBehaviour(4) hides the other panels, shows the GPS-disabled panel and then
     * forwards 4 to it.
     */
    private fun setGpsDisabledState(behaviour: Int) {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).hideView()
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).showView()
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).setBehaviour(behaviour)
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).hideView()
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).hideView()
    }

    /**
     * The address goes to the GPS-enabled and invalid-address panels only.
     */
    fun onCurrentUserAddressLoaded(address: Address2?) {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).onCurrentUserAddressLoaded(address)
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).onCurrentUserAddressLoaded(address)
    }

    /**
     * Only the GPS-enabled panel gets the start route point.
     */
    fun onStartRoutePointLoaded(dataWrapper: DataWrapper<Address2>?) {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).onStartRoutePointLoaded(dataWrapper)
    }

    /**
     * City data reaches the another-city and invalid-address panels, and this is where the
     * another-city description gets the city name.
     */
    fun onUserCityLoaded(data: DataWrapper<City>?) {
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).onUserCityLoaded(data)
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).onUserCityLoaded(data)
    }

    /**
     * Each panel clears its own subscriptions, and this container holds none of its own.
     */
    fun onDestroyView() {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).onDestroyView()
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).onDestroyView()
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).onDestroyView()
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).onDestroyView()
    }

    /**
     * One HomeFragment instance goes to all four panels, so it must match the initInteractor
     * parameter type of each panel, HomeAnotherCityInteractor among them. The another-city panel
     * keeps it only weakly.
     */
    fun setInteractor(interactor: HomeFragment) {
        findViewById<HomeScreenGpsEnabledWidget>(R.id.wHomeScreenGpsEnabled).initInteractor(interactor)
        findViewById<HomeScreenGpsDisabledWidget>(R.id.wHomeScreenGpsDisabled).initInteractor(interactor)
        findViewById<HomeScreenInvalidAddressWidget>(R.id.wHomeScreenInvalidAddress).initInteractor(interactor)
        findViewById<HomeScreenAnotherCityWidget>(R.id.wHomeScreenAnotherCity).initInteractor(interactor)
    }
}

/*
 * A container that inflates four GPS-state sub-widgets (GPS enabled, GPS disabled, invalid address
 * and another city) and routes state and data to them. setState enables clicks on one sub-widget
 * and disables them on the other three; in the default state all four are disabled. Data setters
 * fan out only to the sub-widgets that take each kind of data. The same interactor reaches all
 * four sub-widgets, and the holiday helper and restricted-pickup callback setters ignore their
 * input.
 */
package ua.com.renritra.view.home.design.old.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import resource.DataWrapper
import gps.GpsState
import map.RestrictedPickupPointCallback
import holiday.HolidayResourceHelper
import widgets.HomeWidget
import interaction.HomeInteractor
import city.CityDetails
import places.Address
import ua.com.renritra.R
import ua.com.renritra.screen.flow.main.HomeViewModel
import route.StartRoutePoint

@StabilityInferred(parameters = 0)
class HomeScreenDestinationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), HomeWidget {

    /**
     * Holds the last state given to setState; it is written before the branch runs.
     */
    private var currentState: GpsState = GpsState.GpsStateDefault

    /**
     * Inflation has to happen during construction and before setState, because every state method
     * looks up the children by id.
     */
    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.widget_home_screen_destination, this)
        // Starts with clicks disabled on all four sub-widgets.
        setState(GpsState.GpsStateDefault)
    }

    private fun showDefaultState() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).disableClicks()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).disableClicks()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).disableClicks()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).disableClicks()
    }

    private fun showGpsEnabledState() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).enableClicks()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).disableClicks()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).disableClicks()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).disableClicks()
    }

    /**
     * This is the only branch that forwards the state, so the disabled widget learns whether
     * permission was denied or GPS is off.
     */
    private fun setGpsDisabledState(gpsState: GpsState) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).disableClicks()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).apply {
            enableClicks()
            setState(gpsState)
        }
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).disableClicks()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).disableClicks()
    }

    private fun showInvalidAddressState() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).disableClicks()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).disableClicks()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).enableClicks()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).disableClicks()
    }

    private fun showAnotherCityState() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).disableClicks()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).disableClicks()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).disableClicks()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).enableClicks()
    }

    /**
     * One start point feeds two widgets: the enabled widget gets it as the start route point, and
     * the invalid-address widget gets it as the pickup address.
     */
    override fun setStartRoutePoint(startRoutePoint: StartRoutePoint?) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).setStartRoutePoint(startRoutePoint)
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).setPickupAddress(startRoutePoint)
    }

    /**
     * Checks run in order, and the when has no else branch, so a state that matches none of them
     * changes no clicks. For example, GpsStateDisabled goes to setGpsDisabledState, which enables
     * clicks only on the disabled widget and passes GpsStateDisabled on to it.
     */
    override fun setState(state: GpsState, animate: Boolean) {
        currentState = state

        when {
            currentState == GpsState.GpsStateDefault -> showDefaultState()
            currentState == GpsState.GpsStateEnabled -> showGpsEnabledState()
            currentState == GpsState.GpsStatePermissionsDenied
                    || currentState == GpsState.GpsStateDisabled -> this.setGpsDisabledState(
                state
            )
            currentState == GpsState.GpsStateInvalidAddress -> showInvalidAddressState()
            currentState == GpsState.GpsStateAnotherCity -> showAnotherCityState()
        }
    }

    /**
     * City details go to the another-city, invalid-address and GPS-disabled widgets; the
     * GPS-enabled widget does not receive them.
     */
    override fun bindCityDetails(cityDetails: DataWrapper<CityDetails>?) {
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).bindCityTitle(cityDetails)
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).setRouteData(cityDetails)
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).bindCityDetails(cityDetails)
    }

    /**
     * Unbind is forwarded to all four sub-widgets so none of them keeps stale bindings.
     */
    override fun unbind() {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).unbind()
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).unbind()
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).unbind()
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).unbind()
    }

    /**
     * Only the GPS-enabled widget receives the recent addresses.
     */
    override fun setRecents(recents: MutableList<Address>) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).setRecents(recents)
    }

    override fun setHolidayResourceHelper(helper: HolidayResourceHelper) {}

    /**
     * The enabled and invalid-address widgets take the interactor through setInteractor, and the
     * other two through setMapInteractor, so a HomeInteractor must also be usable as a
     * MapInteractor.
     */
    override fun setInteractor(interactor: HomeInteractor) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).setInteractor(interactor)
        findViewById<HomeScreenGpsDisabledWidget>(ViewIds.gpsDisabledWidget).setMapInteractor(interactor)
        findViewById<HomeScreenInvalidAddressWidget>(ViewIds.invalidAddressWidget).setInteractor(interactor)
        findViewById<HomeScreenAnotherCityWidget>(ViewIds.anotherCityWidget).setMapInteractor(interactor)
    }

    /**
     * Only the GPS-enabled widget renders the view-model state.
     */
    override fun renderState(state: HomeViewModel.ViewState) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).renderState(state)
    }

    /**
     * The wrapped start-point state goes only to the GPS-enabled widget, unlike
     * setStartRoutePoint, which also feeds the invalid-address widget.
     */
    override fun setRoutePointState(startRoutePoint: DataWrapper<StartRoutePoint>?) {
        findViewById<HomeScreenGpsEnabledWidget>(ViewIds.gpsEnabledWidget).setRoutePointState(startRoutePoint)
    }

    override fun setRestrictedPickupPointCallback(restrictedPickupPointCallback: RestrictedPickupPointCallback) {}
}

/*
 * Holds four child widgets and shows one of them according to the current GpsState. Each child is
 * looked up by id from the inflated layout every time it is accessed, so nothing is cached.
 * setState picks the visible child, and the other methods pass city data, the interactor, recents
 * and search results on to the children that use them. The layout must be inflated in init before
 * any child accessor runs.
 */
package ua.com.renritra.view.home.design.superapp.widget

import app.address.UIAddress
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.city2.City
import ff.GpsState
import homescreen.SuperAppHomeScreenInteractor
import app.di.ViewIds
import address.Address2
import ua.com.renritra.R
import ua.com.renritra.screen.flow.main.HomeViewModel
import resource.DataWrapper

class SuperappHomeScreenDestinationWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var state: GpsState = GpsState.GpsStateInitial

    /**
     * This getter and the three below it call findViewById on every access. They only work after
     * the inflate in initViews.
     */
    private val gpsEnabledWidget: SuperAppHomeScreenGpsEnabledWidget
        get() = findViewById(ViewIds.gpsEnabledWidget)

    private val gpsDisabledWidget: SuperAppHomeScreenGpsDisabledWidget
        get() = findViewById(ViewIds.gpsDisabledWidget)

    private val invalidAddressWidget: SuperAppHomeScreenInvalidAddressWidget
        get() = findViewById(ViewIds.invalidAddressWidget)

    private val anotherCityWidget: SuperappHomeScreenAnotherCityWidget
        get() = findViewById(ViewIds.anotherCityWidget)

    init {
        initViews()
    }

    private fun initViews() {
        // Must come before setState, because every show/hide step looks up the children that this
        // inflate adds.
        inflate(context, R.layout.superapp_widget_home_screen_destination, this)
        // GpsStateInitial matches no branch in setState, so visibility stays as the layout file
        // declares it.
        setState(GpsState.GpsStateInitial)
    }

    fun showAnotherCityState() {
        gpsEnabledWidget.hide()
        gpsDisabledWidget.hide()
        invalidAddressWidget.hide()
        anotherCityWidget.show()
    }

    private fun showInvalidAddressState() {
        gpsEnabledWidget.hide()
        gpsDisabledWidget.hide()
        invalidAddressWidget.show()
        anotherCityWidget.hide()
    }

    private fun showGpsEnabledState() {
        gpsEnabledWidget.show()
        gpsDisabledWidget.hide()
        invalidAddressWidget.hide()
        anotherCityWidget.hide()
    }

    private fun setGpsDisabledState(gpsState: GpsState) {
        gpsEnabledWidget.hide()
        gpsDisabledWidget.show()
        // The disabled widget gets the exact state, so it can tell GpsStateDisabled apart from
        // GpsStatePermissionsDenied.
        gpsDisabledWidget.setState(gpsState)
        invalidAddressWidget.hide()
        anotherCityWidget.hide()
    }

    fun updateAll() {
        gpsEnabledWidget.updateAll()
        gpsDisabledWidget.updateAll()
        invalidAddressWidget.updateAll()
        anotherCityWidget.updateAll()
    }

    fun setCityData(newCityData: DataWrapper<City>?) {
        // Only the another-city and GPS-disabled children display city data.
        anotherCityWidget.bindCityState(newCityData)
        gpsDisabledWidget.bindCityState(newCityData)
    }

    fun setInteractor(interactor: SuperAppHomeScreenInteractor) {
        // The same interactor goes to all four children, so it must also satisfy the another-city
        // widget's AnotherCityInteractor parameter.
        gpsEnabledWidget.setInteractor(interactor)
        gpsDisabledWidget.setInteractor(interactor)
        invalidAddressWidget.setInteractor(interactor)
        anotherCityWidget.setInteractor(interactor)
    }

    /**
     * For example, GpsStatePermissionsDenied goes to setGpsDisabledState. Any state without a
     * branch, such as the initial state, keeps the current visibility even though it is still
     * stored.
     */
    fun setState(newState: GpsState) {
        state = newState
        if (state == GpsState.GpsStateEnabled) showGpsEnabledState()
        else if (state == GpsState.GpsStateDisabled || state == GpsState.GpsStatePermissionsDenied) {
            setGpsDisabledState(newState)
        } else if (state == GpsState.GpsStateInvalidAddress) showInvalidAddressState()
        else if (state == GpsState.GpsStateAnotherCity) showAnotherCityState()
    }

    /**
     * Recents, search results and item state are only forwarded to the GPS-enabled widget.
     */
    fun setRecents(recents: List<UIAddress>) = gpsEnabledWidget.updateRecents(recents)

    fun setSearchResults(searchResults: DataWrapper<Address2>?) = gpsEnabledWidget.bindStartRoutePoint(searchResults)

    fun renderState(state: HomeViewModel.ItemsState) {
        gpsEnabledWidget.renderState(state)
    }
}

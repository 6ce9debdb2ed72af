/*
 * Invoking this singleton hides the pin, bubbles, searching animation and placeholder, stops the
 * route animation and driver tracking, and clears the order, route and pool data for the map's
 * other-city state.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object AnotherCityState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.hidePin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        data.stopTrackDriverLocation()
        data.putHomeScreenViewState(3)
        data.clearActiveOrderMarker()
        data.setMapMode()
        data.unsubscribeRoutePoints()
        data.clearStartRoutePoint()
        // Among these state objects only this one calls setInvalidCity, and it does so after the
        // start route point is cleared.
        data.setInvalidCity()
        data.disposePoolSelected()
    }
}

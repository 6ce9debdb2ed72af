/*
 * Invoking this singleton shows the pin, hides animations, bubbles and placeholder, stops driver
 * tracking, stores home screen view state 2, and clears the order marker, route subscription and
 * start route point.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object InvalidAddressState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.showPin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        data.stopTrackDriverLocation()
        data.putHomeScreenViewState(2)
        data.clearActiveOrderMarker()
        data.setMapMode()
        data.unsubscribeRoutePoints()
        // The steps match AnotherCityState, except that this state shows the pin and makes no
        // setInvalidCity call.
        data.clearStartRoutePoint()
        data.disposePoolSelected()
    }
}

/*
 * Invoking this singleton shows the searching animation while hiding the pin, bubbles and
 * placeholder, removes the start marker, stops driver tracking and clears order and route data
 * before drawing the searching route.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object CarSearchingState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.hidePin()
        // Among these state objects, only this one shows the searching animation.
        view.showSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        view.removeStartRoutePointMarker()
        data.stopTrackDriverLocation()
        data.clearActiveOrderMarker()
        data.setMapMode()
        data.unsubscribeRoutePoints()
        // The searching route is drawn only after unsubscribeRoutePoints, so it follows the
        // route-point subscription being dropped.
        data.drawRouteSearching()
        data.disposePoolSelected()
    }
}

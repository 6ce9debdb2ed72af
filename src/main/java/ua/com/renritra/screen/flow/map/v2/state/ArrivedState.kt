/*
 * Invoking this singleton hides the pin, animations, bubbles, placeholder and start marker, then
 * swaps the route-point subscription for driver-location tracking in its arrived variant.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object ArrivedState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.hidePin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        view.removeStartRoutePointMarker()
        data.setMapMode()
        data.clearActiveOrderMarker()
        data.unsubscribeRoutePoints()
        // Unlike the searching and canceled states, it makes no stopTrackDriverLocation call and
        // starts this tracking variant instead.
        data.subscribeDriverLocationArrived()
        data.disposePoolSelected()
    }
}

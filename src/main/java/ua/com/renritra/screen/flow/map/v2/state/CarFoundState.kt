/*
 * Invoking this singleton hides the pin, animations, bubbles and placeholder, drops the
 * route-point subscription and starts driver-location tracking in its car-found variant.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object CarFoundState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.hidePin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        data.setMapMode()
        data.clearActiveOrderMarker()
        data.unsubscribeRoutePoints()
        // There is no stopTrackDriverLocation call in this state, and the start route point marker
        // is left on the map.
        data.subscribeDriverLocationCarFound()
        data.disposePoolSelected()
    }
}

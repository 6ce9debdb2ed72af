/*
 * Invoking this singleton hides the pin, animations, bubbles, placeholder and start marker, stops
 * driver tracking, clears the active order marker and route subscription, then centres the map on
 * the start route point.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object CanceledPaymentState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.hidePin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        view.removeStartRoutePointMarker()
        data.stopTrackDriverLocation()
        data.clearActiveOrderMarker()
        data.setMapMode()
        data.unsubscribeRoutePoints()
        // The call sequence here matches CanceledState step for step.
        data.centerStartRoutePoint()
        data.disposePoolSelected()
    }
}

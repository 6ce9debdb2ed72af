/*
 * Invoking this singleton clears the map after a cancellation: it hides the pin, animations,
 * bubbles, placeholder and start marker, stops driver tracking, drops the route subscription and
 * centres on the start route point.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object CanceledState : (MapUiProvider, MapDataProvider) -> Unit {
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
        // Centring comes after unsubscribeRoutePoints and before disposePoolSelected, the same
        // order CanceledPaymentState uses.
        data.centerStartRoutePoint()
        data.disposePoolSelected()
    }
}

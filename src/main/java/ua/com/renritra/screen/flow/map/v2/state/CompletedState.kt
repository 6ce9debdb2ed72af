/*
 * Invoking this singleton hides the pin, animations, bubbles, placeholder and start marker, stops
 * driver tracking, clears the order marker and route subscription, then centres on the finish
 * route point.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object CompletedState : (MapUiProvider, MapDataProvider) -> Unit {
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
        // The canceled states centre on the start route point, but this one centres on the finish
        // point.
        data.centerToFinishRoutePoint()
        data.disposePoolSelected()
    }
}

/*
 * Invoking this singleton hides the pin, animations, bubbles, placeholder and start marker, drops
 * the route-point subscription and starts driver-location tracking in its running variant.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object RunningState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.hidePin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        // CarFoundState keeps the start marker, but this state removes it, as ArrivedState does.
        view.removeStartRoutePointMarker()
        data.setMapMode()
        data.clearActiveOrderMarker()
        data.unsubscribeRoutePoints()
        data.subscribeDriverLocationRunning()
        data.disposePoolSelected()
    }
}

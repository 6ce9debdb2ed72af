/*
 * Invoking this singleton shows the pin with its start-moving animation, hides bubbles and the
 * searching animation, stops route animation and driver tracking, and stores home screen view
 * state -1.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object EmptyState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.showPin()
        view.hideSearchingAnimation()
        // Among these state objects, showStartMovingAnimation is called only here.
        view.showStartMovingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        data.stopTrackDriverLocation()
        data.putHomeScreenViewState(-1)
        // The placeholder, active order marker and route subscription are not touched in this
        // state.
        data.setMapMode()
        data.disposePoolSelected()
    }
}

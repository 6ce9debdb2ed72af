/*
 * Invoking this singleton shows the pin, hides bubbles and the searching animation, removes the
 * start marker, stops driver tracking, stores home screen view state 0, and clears order, route
 * and pool data.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object NormalState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        // The placeholder is not hidden here, unlike in the no-GPS, no-permissions and
        // invalid-address states.
        view.showPin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.removeStartRoutePointMarker()
        data.stopTrackDriverLocation()
        data.putHomeScreenViewState(0)
        data.clearActiveOrderMarker()
        data.setMapMode()
        data.unsubscribeRoutePoints()
        data.disposePoolSelected()
    }
}

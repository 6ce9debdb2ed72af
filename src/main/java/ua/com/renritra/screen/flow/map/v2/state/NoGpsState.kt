/*
 * Invoking this singleton hides the pin, animations, bubbles and placeholder, stops driver
 * tracking, stores home screen view state 1, and clears the order marker, route subscription and
 * pool selection.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object NoGpsState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        view.hidePin()
        view.hideSearchingAnimation()
        view.hideBubbles()
        view.stopRouteAnimation()
        view.hideMapPlaceHolder()
        data.stopTrackDriverLocation()
        // Apart from this value (NoPermissionsState passes 4), the sequence matches
        // NoPermissionsState.
        data.putHomeScreenViewState(1)
        data.clearActiveOrderMarker()
        data.setMapMode()
        data.unsubscribeRoutePoints()
        data.disposePoolSelected()
    }
}

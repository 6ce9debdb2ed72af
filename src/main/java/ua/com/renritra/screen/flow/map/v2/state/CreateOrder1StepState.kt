/*
 * Invoking this singleton hides the pin, searching animation, placeholder and start marker and
 * stops driver tracking, then subscribes to route points, create-order states and pool selection.
 */
package ua.com.renritra.screen.flow.map.v2.state

import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider

internal object CreateOrder1StepState : (MapUiProvider, MapDataProvider) -> Unit {
    override fun invoke(view: MapUiProvider, data: MapDataProvider) {
        // Bubbles and route animation are left as they were, since this state makes no hideBubbles
        // or stopRouteAnimation call.
        view.hidePin()
        view.hideSearchingAnimation()
        view.hideMapPlaceHolder()
        view.removeStartRoutePointMarker()
        data.stopTrackDriverLocation()
        data.clearActiveOrderMarker()
        data.setMapMode()
        // Only this state makes these three subscribe calls. The other states unsubscribe route
        // points or dispose the pool selection.
        data.subscribeRoutePoints()
        data.subscribeCreateOrderStates()
        data.subscribePoolSelected()
    }
}

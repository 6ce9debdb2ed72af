package callbacks

import android.view.View

/**
 * Taps on the route point bubbles over the map.
 */
interface RoutePointBubbleCallback {
    fun selectStartRoutePoint(sharedElement: View)

    fun selectFinishRoutePoint(sharedElement: View)

    fun editIntermediateAndFinishRoutePoints(sharedElement: View)

    fun onClickAddRoutePoint(sharedElement: View)
}

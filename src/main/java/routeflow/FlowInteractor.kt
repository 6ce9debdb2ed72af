package routeflow

import android.view.View

/**
 * The route part of the delivery order flow.
 */
interface FlowInteractor {

    /**
     * The route points' actions: picking the start and finish points, editing the stops after the
     * start, an address picked from the suggestions, the route tapped or dismissed, a stop added.
     */
    interface RoutePointsListener {
        fun selectStartRoutePoint(view: View)

        fun selectFinishRoutePoint(view: View)

        fun editIntermediateAndFinishRoutePoints(view: View)

        fun onAddressSelected(address: String)

        fun onDismiss()

        fun onRouteClick(view: View)

        fun onAddStop()
    }
}

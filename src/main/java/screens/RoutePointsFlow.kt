package screens

import android.view.View

/**
 * The route points of the create-order flow, chosen from the step's cells.
 */
interface RoutePointsFlow {

    /** Each call gets the tapped cell, the shared element of the selection screen it opens. */
    interface RoutePointsListener {
        fun selectStartRoutePoint(view: View)

        fun selectFinishRoutePoint(view: View)

        fun selectFinishPointForEdit(view: View)

        fun editIntermediateAndFinishRoutePoints(view: View)
    }
}

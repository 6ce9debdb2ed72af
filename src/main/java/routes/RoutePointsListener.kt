package routes

import app.address.UIAddress

/**
 * Takes the edits made to the route-point list of the order being created.
 */
interface RoutePointsListener {
    fun removeRoutePoint(removedRoutePoint: UIAddress)

    /**
     * Gets the whole list in its new order.
     */
    fun replaceRoutePoints(routePoints: List<UIAddress>)
}

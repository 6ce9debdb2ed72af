/*
 * Receives route-point edits; the adapter calls onRoutePointRemoved after removing a point and
 * onOrderChanged after each swap.
 */
package ua.com.renritra.screen.flow.multiroutepoints

import app.address.UIAddress

interface RoutePointsEditor {
    fun addRoutePoint(routePoint: UIAddress)
    fun updateRoutePoint(routePoint: UIAddress, position: Int)
    fun onRoutePointRemoved(removedRoutePoint: UIAddress)
    fun onOrderChanged(routePoints: List<UIAddress>)
}

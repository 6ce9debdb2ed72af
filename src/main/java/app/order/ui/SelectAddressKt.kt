/*
 * Equality checks of a SelectAddress's route point and action against their Default values; a
 * fresh instance fails the action check.
 */
package app.order.ui

fun SelectAddress.isRoutePointActionDefault(): Boolean {
    return RoutePointAction.Default == this.routePointAction
}

fun SelectAddress.isRoutePointDefault(): Boolean {
    return NavigationTarget.DefaultRoutePoint == this.routePoint
}

package app.routepoints2

/**
 * The screen that the route-points step navigates back through.
 */
interface RoutePointsHost {
    fun handleBack()
}

package screens

/**
 * The route-points step of the create-order flow (app.routepoints2.RoutePointsCoordinator).
 */
interface RoutePointsScreen {

    /** What the step's screen asks for: back, close, the order's route, a link. */
    interface Listener {
        fun goBack()

        fun closeScreen()

        fun openOrderRoute()

        fun openLink(url: String?)
    }
}

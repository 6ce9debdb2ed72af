package app.route

import app.order4.Route

/** The label of the route's first point (its pickup), as the order cards show an address. */
fun Route.formatFirstItemLabel(): String = routePoints.first().name

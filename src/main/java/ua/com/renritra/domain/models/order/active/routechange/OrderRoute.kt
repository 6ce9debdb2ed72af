package ua.com.renritra.domain.models.order.active.routechange

import e5.c_2

/**
 * The entrance may be null. The points list is always present but may be empty.
 */
class OrderRoute(
    @c_2("entrance")
    val entrance: Int?,
    @c_2("points")
    val points: List<OrderRoutePoint>
)

/*
 * Gson-mapped route made of an optional entrance number and a list of route points.
 */
package ua.com.renritra.domain.models.order.active.routechange

import com.google.gson.annotations.SerializedName

class OrderRoute(
    @SerializedName("entrance")
    val entrance: Int?,
    @SerializedName("points")
    val points: List<OrderRoutePoint>
)

/*
 * Route read from JSON by Gson, whose SerializedName keys, such as route_points, name the fields.
 */
package app.order4

import address.Address2
import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("comment")
    val comment: String,

    @SerializedName("entrance")
    val entrance: Int,

    @SerializedName("route_points")
    val routePoints: List<Address2>
)

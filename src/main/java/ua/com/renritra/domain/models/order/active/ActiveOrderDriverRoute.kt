/*
 * Pairs a driver's location with an optional route, which Gson reads from the JSON keys "location"
 * and "route".
 */
package ua.com.renritra.domain.models.order.active

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.location.DriverLocation

data class ActiveOrderDriverRoute(
    @SerializedName("location")
    val driverLocation: DriverLocation,

    @SerializedName("route")
    val driverRoute: DriverRoute? = null

)

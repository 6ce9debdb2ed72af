/*
 * Holds a driver's reported location together with an optional route, read from the "location" and
 * "route" JSON keys.
 */
package app.delivery4

import com.google.gson.annotations.SerializedName

class ActiveOrderDriverRoute2 (
        @SerializedName("location") val driverLocation: DriverLocation,
        @SerializedName("route") val driverRoute: DriverRoute2? = null
) {
    override fun toString(): String {
        return "ActiveOrderDriverRoute(driverLocation=$driverLocation, driverRoute=$driverRoute)"
    }
}

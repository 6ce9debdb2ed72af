/*
 * An address with its latitude and longitude, filled by Gson from the matching JSON keys; all
 * three fields are private to the class.
 */
package ul

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DeliveryRoutePoint(
    @com.google.gson.annotations.SerializedName("address")
    private val address: String,
    @com.google.gson.annotations.SerializedName("latitude")
    private val latitude: Double,
    @com.google.gson.annotations.SerializedName("longitude")
    private val longitude: Double
)

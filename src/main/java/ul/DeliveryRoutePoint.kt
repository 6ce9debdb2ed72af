package ul

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Coordinates are kept as latitude and longitude doubles.
 */
@StabilityInferred(parameters = 0)
data class DeliveryRoutePoint(
    @e5.c_2("address")
    private val address: String,
    @e5.c_2("latitude")
    private val latitude: Double,
    @e5.c_2("longitude")
    private val longitude: Double
)

/*
 * Gson model whose SerializedName annotations map JSON keys such as route_time to differently
 * named properties, so renaming properties won't break parsing.
 */
package ua.com.renritra.domain.models.order.active

import com.google.gson.annotations.SerializedName

data class TrafficEstimates(
    @SerializedName("route_time")
    val rideEstimatedTime: Long,

    @SerializedName("route_traffic_level")
    val trafficRouteEstimated: Int,

    @SerializedName("region_traffic_level")
    val trafficCityEstimated: Int
)

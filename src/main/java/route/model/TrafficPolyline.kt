/*
 * Pairs an overview polyline string with an optional traffic jam level.
 */
package route.model

data class TrafficPolyline(
    val overviewPolyline: String,
    val trafficJamLevel: Int?
)

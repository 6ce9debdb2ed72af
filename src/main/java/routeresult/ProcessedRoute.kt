package routeresult

import android.content.Intent
import app.address.UIAddress

private const val KEY_PICKUP = "route_pickup"
private const val KEY_DESTINATION = "route_destination"

/**
 * The route a route-selection screen returns: its pickup and destination points.
 */
data class ProcessedRoute(val pickup: Point?, val destination: Point?) {
    data class Point(val address: UIAddress)
}

fun Intent.putProcessedRoute(pickup: UIAddress, destination: UIAddress): Intent =
    putExtra(KEY_PICKUP, pickup).putExtra(KEY_DESTINATION, destination)

/** Null when the result carries neither point. */
fun Intent.getProcessedRoute(): ProcessedRoute? {
    val pickup = getParcelableExtra<UIAddress>(KEY_PICKUP)
    val destination = getParcelableExtra<UIAddress>(KEY_DESTINATION)
    if (pickup == null && destination == null) return null
    return ProcessedRoute(pickup?.let(ProcessedRoute::Point), destination?.let(ProcessedRoute::Point))
}

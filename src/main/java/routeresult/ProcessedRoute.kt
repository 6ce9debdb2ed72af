package routeresult

import android.content.Intent
import app.address.UIAddress
import extensions.getDeliveryInfo

/**
 * The route a route-selection screen returns: its pickup and destination points. The delivery host
 * returns it as its delivery info: the sender's address is the pickup, the recipient's the
 * destination.
 */
data class ProcessedRoute(val pickup: Point?, val destination: Point?) {
    data class Point(val address: UIAddress)
}

/** Null when the result carries neither point. */
fun Intent.getProcessedRoute(): ProcessedRoute? {
    val info = getDeliveryInfo() ?: return null
    val pickup = info.sender.address
    val destination = info.recipient.address
    if (pickup == null && destination == null) return null
    return ProcessedRoute(pickup?.let(ProcessedRoute::Point), destination?.let(ProcessedRoute::Point))
}

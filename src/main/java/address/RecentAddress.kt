package address

import app.gateway.RouteGateway
import com.google.gson.annotations.SerializedName

/**
 * The rider's recent routes, whose points are the recent addresses; null when the server sends none.
 */
data class RecentAddress(@SerializedName("routes") val routes: List<RouteGateway>?)

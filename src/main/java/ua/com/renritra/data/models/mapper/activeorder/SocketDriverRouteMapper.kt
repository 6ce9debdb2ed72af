/*
 * Copies the distance in meters and the duration in seconds from a socket route message into a
 * DriverRoute; a missing overview polyline becomes an empty string.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.DriverRoute
import ua.com.renritra.domain.models.order.active.socket.DriverRouteSocket

class SocketDriverRouteMapper : Mapper<DriverRouteSocket, DriverRoute>() {
    override fun map(from: DriverRouteSocket): DriverRoute {
        return DriverRoute(from.distanceMeters, from.durationSeconds, from.overviewPolyline ?: "")
    }

}

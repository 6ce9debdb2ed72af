/*
 * Copies a driver route from the socket model into the domain model, keeping distance and duration
 * as they are.
 */
package app.mapper.order

import order.socket.events.DriverRoute as SocketDriverRoute
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.DriverRoute

/**
 * Mapper - [SocketDriverRoute] to [DriverRoute].
 */
class DriverRouteMapper : BaseMapper<SocketDriverRoute, DriverRoute>() {

    /**
     * A null polyline becomes an empty string, so the result never holds null for it.
     */
    override fun map(from: SocketDriverRoute): DriverRoute = DriverRoute(
        distanceMeters = from.distanceMeters,
        durationSeconds = from.durationSeconds,
        overviewPolyline = from.overviewPolyline.orEmpty()
    )
}

package app.mapper.order

import order.socket.events.DriverRoute as DriverRoute2
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.DriverRoute

/**
 * Mapper - [DriverRoute2] to [DriverRoute].
 */
class DriverRouteMapper : BaseMapper<DriverRoute2, DriverRoute>() {

    /**
     * A null polyline becomes an empty string. Distance and duration are copied as they are, in
     * meters and seconds.
     */
    override fun map(from: DriverRoute2): DriverRoute = DriverRoute(
        distanceMeters = from.distanceMeters,
        durationSeconds = from.durationSeconds,
        overviewPolyline = from.overviewPolyline.orEmpty()
    )
}

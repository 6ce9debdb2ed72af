package app.mapper6

import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import app.delivery4.DriverLocation
import app.delivery4.DriverRoute
import order.socket.events.ActiveOrderDriverRouteChangedEvent
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Converts a route-changed socket event into the active-order route model.
 */
class LocationMapper : BaseMapper<ActiveOrderDriverRouteChangedEvent, ActiveOrderDriverRoute>() {

    /**
     * A missing bearing becomes 0, and a fractional bearing is truncated toward zero, so 271.9
     * becomes 271. A missing polyline becomes an empty string.
     */
    override fun map(from: ActiveOrderDriverRouteChangedEvent): ActiveOrderDriverRoute {
        return from.run {
            ActiveOrderDriverRoute(
                driverLocation = DriverLocation(
                    driverId = driverId,
                    lat = driverLocation.lat,
                    lng = driverLocation.lng,
                    bearing = driverLocation.bearing?.toInt() ?: 0
                ),
                route = DriverRoute(
                    distance = driverRoute.distanceMeters,
                    speed = driverRoute.durationSeconds,
                    polyline = driverRoute.overviewPolyline.orEmpty()
                )
            )
        }
    }

}

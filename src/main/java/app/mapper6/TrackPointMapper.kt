/*
 * Converts a route-to-pickup socket event into an ActiveOrderDriverRoute that pairs the driver's
 * position with the route to pickup. The mapping matches LocationMapper field for field: a null
 * bearing becomes 0 and a null polyline becomes an empty string, while distance and duration are
 * copied as they are.
 */
package app.mapper6

import app.delivery4.ActiveOrderDriverRoute2 as ActiveOrderDriverRoute
import app.delivery4.DriverLocation
import app.delivery4.DriverRoute2 as DriverRoute
import order.socket.events.ActiveOrderDriverRouteToPickUpEvent
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class TrackPointMapper : BaseMapper<ActiveOrderDriverRouteToPickUpEvent, ActiveOrderDriverRoute>() {

    override fun map(from: ActiveOrderDriverRouteToPickUpEvent): ActiveOrderDriverRoute {
        return from.run {
            ActiveOrderDriverRoute(
                driverLocation = DriverLocation(
                    id = driverId,
                    lat = driverLocation.lat,
                    lng = driverLocation.lng,
                    bearing = driverLocation.bearing?.toInt() ?: 0
                ),
                driverRoute = DriverRoute(
                    distanceMeters = driverRoute.distanceMeters,
                    durationSeconds = driverRoute.durationSeconds,
                    overviewPolyline = driverRoute.overviewPolyline.orEmpty()
                )
            )
        }
    }

}

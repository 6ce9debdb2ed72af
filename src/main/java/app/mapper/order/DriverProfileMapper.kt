/*
 * Turns a socket driver-location event into a DriverLocation, filling in a known driver id when
 * the event carries none.
 */
package app.mapper.order

import order.socket.events.ActiveOrderDriverLocationEvent
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.location.DriverLocation

/**
 * driverId is used only as the fallback.
 */
class DriverProfileMapper(
    private val driverId: String
) : BaseMapper<ActiveOrderDriverLocationEvent, DriverLocation>() {
    override fun map(from: ActiveOrderDriverLocationEvent): DriverLocation {
        // A null bearing becomes 0.
        return DriverLocation(from.driverId ?: driverId, from.lat, from.lng, from.bearing?.toInt() ?: 0)
    }
}

/*
 * Turns a socket driver-location message into a DriverLocation. It uses the driver id given at
 * construction when the message has none, and a missing bearing becomes 0 after the conversion to
 * Int.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.socket.ActiveOrderDriverLocationSocket

class SocketDriverLocationMapper(private val driverId: String) : Mapper<ActiveOrderDriverLocationSocket, DriverLocation>() {
    override fun map(from: ActiveOrderDriverLocationSocket) = DriverLocation(from.driverId
            ?: driverId, from.lat, from.lng, from.bearing?.toInt() ?: 0)
}

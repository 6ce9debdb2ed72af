/*
 * Maps a driver location socket event into a DriverLocation. The driverId given to the constructor
 * is used only when the event carries none, and a null bearing becomes 0.
 */
package app.mapper6

import order.socket.events.ActiveOrderDriverLocationEvent
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class DriverPositionMapper(private val driverId: String) :
    BaseMapper<ActiveOrderDriverLocationEvent, ua.com.renritra.domain.models.location.DriverLocation>() {

    override fun map(from: ActiveOrderDriverLocationEvent): ua.com.renritra.domain.models.location.DriverLocation {
        return from.run {
            ua.com.renritra.domain.models.location.DriverLocation(
                id = from.driverId ?: driverId,
                lat = lat,
                lng = lng,
                bearing = bearing?.toInt() ?: 0
            )
        }
    }

}

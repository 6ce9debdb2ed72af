/*
 * Copies plate, make, model, color and comfort level from the ride vehicle into the same-named UI
 * vehicle.
 */
package app.mapper

import app.ride.Vehicle
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class VehicleMapper : BaseMapper<Vehicle, app.order.ui2.Vehicle>() {

    override fun map(from: Vehicle): app.order.ui2.Vehicle = app.order.ui2.Vehicle(
        from.licensePlate,
        from.make,
        from.model,
        from.color,
        from.comfortLevel
    )
}

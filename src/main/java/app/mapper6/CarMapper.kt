/*
 * Converts a delivery vehicle into the ride Vehicle by copying plate, make, model and color;
 * comfortLevel is always "unknown".
 */
package app.mapper6

import app.ride.Vehicle
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class CarMapper : BaseMapper<app.delivery4.Vehicle, Vehicle>() {

    override fun map(from: app.delivery4.Vehicle) = Vehicle(
        licensePlate = from.licensePlate,
        make = from.make,
        model = from.model,
        color = from.color,
        comfortLevel = "unknown"
    )

}

/*
 * Maps a Vehicle to a DeliveryUIVehicle by copying the plate, make, model, comfort level and color
 * field for field, without conversion.
 */
package app.user.mapper

import app.delivery.model.DeliveryUIVehicle
import app.ride.Vehicle
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class AddressMapper : BaseMapper<Vehicle, DeliveryUIVehicle>() {

    override fun map(from: Vehicle) = with(from) {
        DeliveryUIVehicle(
            licensePlate = licensePlate,
            make = make,
            model = model,
            comfortLevel = comfortLevel,
            color = color
        )
    }

}

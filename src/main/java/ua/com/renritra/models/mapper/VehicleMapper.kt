/*
 * Copies a domain vehicle into the order details UI vehicle field by field, leaving license plate,
 * make, model, color and comfort level unchanged.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Vehicle
import ua.com.renritra.models.orderdetails.UIVehicle

class VehicleMapper : Mapper<Vehicle, UIVehicle>() {
    override fun map(from: Vehicle) =
        UIVehicle(
            licensePlate = from.licensePlate,
            make = from.make,
            model = from.model,
            color = from.color,
            comfortLevel = from.comfortLevel
        )
}

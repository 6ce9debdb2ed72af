/*
 * Maps REST vehicle details into the ride Vehicle. brand becomes make, and unlike CarMapper, the
 * comfort level is carried over from the response.
 */
package app.mapper6

import app.ride.Vehicle
import ua.com.renritra.base.data.remote.rest.response.order.VehicleDetailsResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class VehicleResponseMapper : BaseMapper<VehicleDetailsResponse, Vehicle>() {

    override fun map(from: VehicleDetailsResponse): Vehicle {
        return with(from) {
            Vehicle(
                licensePlate = licensePlate,
                make = brand,
                model = model,
                color = color,
                comfortLevel = comfortLevel
            )
        }
    }

}

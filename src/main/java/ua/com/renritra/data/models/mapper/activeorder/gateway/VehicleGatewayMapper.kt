/*
 * Converts a gateway vehicle-details response into the domain Vehicle, copying plate, brand,
 * model, color and comfort level positionally, with no checks or defaults.
 */
package ua.com.renritra.data.models.mapper.activeorder.gateway

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Vehicle
import ua.com.renritra.domain.models.order.gateway.VehicleDetailsResponse

class VehicleGatewayMapper : Mapper<VehicleDetailsResponse, Vehicle>() {

    override fun map(from: VehicleDetailsResponse): Vehicle {
        return Vehicle(from.licensePlate, from.brand, from.model, from.color, from.comfortLevel)
    }
}

/*
 * Builds a BlacklistDriver from a denial response. It copies the driver's fields, defaults the
 * product type, converts the optional vehicle and turns the registration time from Unix seconds
 * into a date value.
 */
package mapper

import app.ride.Vehicle
import app.text.fromUnixSeconds
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.blacklist.DenialResponse
import ua.com.renritra.domain.models.blacklist.BlacklistDriver

class BlacklistDriverMapper : BaseMapper<DenialResponse, BlacklistDriver>() {

    override fun map(from: DenialResponse): BlacklistDriver {

        val blacklistDriverResponse: DenialResponse.DriverResponse = from.driver
        // The vehicle part of the response is optional, and when it is absent the driver carries a
        // null vehicle rather than an empty one.
        val vehicleResponse: DenialResponse.VehicleResponse? = from.vehicle

        // A null productType falls back to "standard".
        return BlacklistDriver(
                blacklistDriverResponse.id,
                blacklistDriverResponse.name,
                blacklistDriverResponse.rating,
                blacklistDriverResponse.completedOrders,
                blacklistDriverResponse.disabilityType,
                from.productType ?: "standard",
                vehicleResponse?.toVehicle(),
                blacklistDriverResponse.imageUrl,
                fromUnixSeconds(blacklistDriverResponse.registeredAt)
        )
    }

    /**
     * A missing plate, make or colour becomes an empty string, while model and comfortLevel pass
     * through exactly as given.
     */
    private fun DenialResponse.VehicleResponse.toVehicle() =
            Vehicle(
                    licensePlate = licensePlate ?: "",
                    make = brand ?: "",
                    model = model,
                    color = color ?: "",
                    comfortLevel = comfortLevel
            )
}

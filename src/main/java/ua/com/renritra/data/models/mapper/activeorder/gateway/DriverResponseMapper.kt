/*
 * Turns a gateway driver-details response into the domain Driver, passing most fields straight
 * through and filling in two optional ones.
 */
package ua.com.renritra.data.models.mapper.activeorder.gateway

import ua.com.renritra.data.util.convertSecondsToDate
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Driver
import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse

class DriverResponseMapper : Mapper<DriverDetailsResponse, Driver>() {

    override fun map(from: DriverDetailsResponse): Driver {
        // A missing registeredAt stays null and is not converted, while a missing
        // hasProcessingOrders becomes false, so the flag this mapper produces is never null.
        return Driver(
            from.id,
            from.name,
            from.phone,
            from.rating,
            from.marksCount,
            from.imageUrl,
            from.disabilityType,
            registeredAt = from.registeredAt?.convertSecondsToDate(),
            completedOrders = from.completedOrders,
            hasProcessingOrders = from.hasProcessingOrders ?: false
        )
    }
}

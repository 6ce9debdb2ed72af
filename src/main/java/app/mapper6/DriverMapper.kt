/*
 * Converts gateway driver details into the ride Driver. id becomes uid and imageUrl becomes
 * avatarUrl, registeredAt goes through dateFromNullableSeconds, and a null hasProcessingOrders
 * becomes false.
 */
package app.mapper6

import app.ride.Driver
import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.ui.dateFromNullableSeconds

class DriverMapper : BaseMapper<DriverDetailsResponse, Driver>() {

    override fun map(from: DriverDetailsResponse): Driver {
        return with(from) {
            Driver(
                uid = id,
                name = name,
                phone = phone,
                rating = rating,
                avatarUrl = imageUrl,
                disabilityType = disabilityType,
                registeredAt = registeredAt.dateFromNullableSeconds(),
                completedOrders = completedOrders,
                hasProcessingOrders = hasProcessingOrders ?: false
            )
        }
    }
}

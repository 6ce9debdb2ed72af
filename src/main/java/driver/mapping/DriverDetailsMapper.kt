/*
 * Turns a gateway driver-details response into the app's Driver model, copying each field across
 * except two that are adjusted on the way.
 */
package driver.mapping

import androidx.compose.runtime.internal.StabilityInferred
import app.ride.Driver
import app.ui.dateFromNullableSeconds
import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

@StabilityInferred(parameters = 0)
class DriverDetailsMapper : BaseMapper<DriverDetailsResponse, Driver>() {
    override fun map(from: DriverDetailsResponse): Driver {
        // A missing registeredAt stays null instead of being converted, and a null
        // hasProcessingOrders becomes false, so Driver always gets a definite flag.
        return Driver(
                uid = from.id,
                name = from.name,
                phone = from.phone,
                rating = from.rating,
                avatarUrl = from.imageUrl,
                disabilityType = from.disabilityType,
                registeredAt = from.registeredAt?.dateFromNullableSeconds(),
                completedOrders = from.completedOrders,
                hasProcessingOrders = from.hasProcessingOrders ?: false,
        )
    }
}

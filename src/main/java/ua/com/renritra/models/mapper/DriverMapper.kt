package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Driver
import ua.com.renritra.models.orderdetails.UiDriver

/**
 * Forward-only mapping of the assigned driver for order details.
 */
class DriverMapper : Mapper<Driver, UiDriver>() {

    override fun map(from: Driver): UiDriver {
        // Missing name or phone become empty strings so the UI never receives null text;
        // completedOrders is passed on as is.
        return UiDriver(
            uid = from.uid,
            name = from.name.orEmpty(),
            phone = from.phone.orEmpty(),
            rating = from.rating,
            avatarUrl = from.avatarUrl,
            disabilityType = from.disabilityType,
            registeredAt = from.registeredAt,
            completedOrders = from.completedOrders
        )
    }

}

package app.mapper6

import app.delivery4.Order
import app.order4.OrderSystem
import orders.SharedOrder
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.Point
import ua.com.renritra.domain.models.order.create.Route
import app.ui.dateFromNullableSeconds
import java.util.Date

/**
 * Builds a shared-order view from a delivery order. The creator is also listed as the located
 * recipient.
 */
class OrderDetailsMapper : BaseMapper<Order, SharedOrder>() {

    /**
     * A missing creation time falls back to the current time. The pickup time is always the time
     * of mapping, and a missing debt is treated as 0.
     */
    override fun map(from: Order): SharedOrder {
        return from.run {
            SharedOrder(
                cancellationReason = cancellation?.reason,
                createdAt = times?.creation.dateFromNullableSeconds() ?: Date(),
                pickupTime = Date(),
                status = status,
                shareUid = id,
                driver = mapObject(driver, DriverMapper()),
                vehicle = mapObject(vehicle, CarMapper()),
                route = Route(
                    comment.orEmpty(),
                    0,
                    (listOf(route.points.pickup) + route.points.intermediate + route.points.dropoff)
                        .map { Point(it.address.orEmpty(), "", it.latitude.toFloat(), it.longitude.toFloat()) }
                ),
                orderProductType = "delivery",
                debtAmountCoins = (payment.debt ?: 0f).toLong(),
                expiryAge = 0,
                locatedRecipientName = creator.name.orEmpty(),
                locatedRecipientPhone = creator.phone.orEmpty(),
                orderSystem = OrderSystem.DELIVERY,
            )
        }
    }

    companion object
}

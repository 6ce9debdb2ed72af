package app.mapper6

import app.delivery4.Order
import app.order4.OrderSystem
import orders.SharedOrder
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.mapper4.AddressMapper
import app.order4.Debt
import app.order4.Delivery2
import app.order4.Route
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
                cancelReason = cancellation?.reason,
                createdAt = times?.creation.dateFromNullableSeconds() ?: Date(),
                pickupTime = Date(),
                status = status,
                uid = id,
                driver = mapObject(driver, DriverMapper()),
                vehicle = mapObject(vehicle, CarMapper()),
                route = Route(
                    comment.orEmpty(),
                    0,
                    AddressMapper().mapList(listOf(route.points.pickup) + route.points.intermediate + route.points.dropoff)
                ),
                productType = "delivery",
                debt = Debt(payment.debt ?: 0f),
                expiryAge = 0,
                delivery = Delivery2(creator.name.orEmpty(), creator.phone.orEmpty()),
                invalidPaymentReason = null,
                paymentMethodId = payment.paymentMethod?.id.orEmpty(),
                paymentType = payment.paymentMethod?.type.orEmpty(),
                orderSystem = OrderSystem.DELIVERY,
            )
        }
    }

    companion object
}

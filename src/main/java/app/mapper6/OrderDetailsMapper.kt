package app.mapper6

import app.delivery4.Order
import order.OrderCreator
import app.order.domain.RouteAddress
import app.order.ui2.Debt
import app.order4.OrderSystem
import orders.SharedOrder
import app.mapper4.MarkerMapper
import app.mapper4.VehicleMapper
import app.ride.Idle
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.ui.dateFromNullableSeconds
import java.util.Date

/**
 * Builds a shared-order view from a delivery order. The creator is also listed as the only
 * recipient.
 */
class OrderDetailsMapper : BaseMapper<Order, SharedOrder>() {

    companion object

    /**
     * A missing creation time falls back to the current time. The assign time is always the time
     * of mapping, and a missing debt is treated as 0.
     */
    override fun map(from: Order): SharedOrder {
        return from.run {
            SharedOrder(
                id = id,
                startTime = times?.creation.dateFromNullableSeconds() ?: Date(),
                assignTime = Date(),
                parameters = mapObject(this, DeliveryDriverMapper()),
                driver = mapObject(driver, DriverMapper()),
                vehicle = mapObject(vehicle, CarMapper()),
                marker = mapObject(payment, MarkerMapper()),
                rate = 0,
                status = status,
                recipients = listOf(
                    RouteAddress(creator.name, creator.phone, creator.id)
                ),
                creator = OrderCreator(
                    id = creator.id,
                    name = creator.name,
                    phone = creator.phone
                ),
                serviceId = Idle.create(),
                paymentId = payment.paymentMethod.id.orEmpty(),
                promoCodes = emptyList(),
                paymentKind = payment.paymentMethod.type,
                serviceCost = mapObject(
                    payment,
                    VehicleMapper()
                ),
                destinationAddress =
                mapObject(
                    from,
                    OrderStopMapper()
                ),
                cancellationReason = cancellation?.reason,
                cancellationDetails = null,
                debt = Debt(payment.debt ?: 0f),
                rawSystem = OrderSystem.DELIVERY,
                financeTerm = "delivery",
            )
        }
    }

}

/*
 * Converts a delivery Order into a DeliveryActiveOrder, handing nested parts to DriverMapper,
 * CarMapper, RouteSegmentMapper and DeliveryDriverMapper. map builds the parameters and the cost
 * through the two private helpers, which both read the same order, and fills the fields the order
 * lacks with defaults: the current time, a default Idle and a zero debt.
 */
package app.mapper6

import app.mapper4.VehicleMapper
import app.order.ui2.Debt
import app.order4.OrderSystem
import app.order.model.CreatedBy
import app.order.model.DeliveryActiveOrder
import app.order.model.DeliveryOrderParameters
import app.delivery4.Order
import app.ride.Idle
import ua.com.renritra.base.data.util.removeDashes
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.ui.dateFromNullableSeconds
import java.util.Date

class DeliveryOrderMapper : BaseMapper<Order, DeliveryActiveOrder>() {

    /**
     * The distance is city plus suburban distance. For example, 4000 plus 1500 gives 5500.
     */
    private fun buildCost(order: Order) = with(order) {
        val total = with(route.distance) { city + suburban }
        // copy replaces only the distance and keeps every other cost field that RouteSegmentMapper
        // produced.
        mapObject(payment, RouteSegmentMapper())?.copy(
            distance = total.toFloat()
        )
    }

    /**
     * The product type is the literal "delivery", the arrival time goes through
     * dateFromNullableSeconds and the route comes from DeliveryDriverMapper; the list and the last
     * argument are always empty and null.
     */
    private fun buildParameters(order: Order) = with(order) {
        DeliveryOrderParameters(
            payment.paymentMethod?.id.orEmpty(),
            emptyList(),
            "delivery",
            times?.arrival.dateFromNullableSeconds(),
            mapObject(order, DeliveryDriverMapper()),
            null
        )
    }

    /**
     * creationTime is the moment of mapping and not a value from the order, a null debt becomes
     * Debt(0f), and a missing payment method gives an empty id and a null type.
     */
    override fun map(from: Order) = with(from) {
        DeliveryActiveOrder(
            UID = id.removeDashes(),
            status = status,
            parameters = buildParameters(from),
            driver = mapObject(driver, DriverMapper()),
            vehicle = mapObject(vehicle, CarMapper()),
            creationTime = Date(),
            idle = Idle.createDefault(),
            cost = buildCost(from),
            createdBy = CreatedBy(creator.id, creator.name),
            paymentMethodId = payment.paymentMethod?.id.orEmpty(),
            paymentType = payment.paymentMethod?.type,
            discount = mapObject(payment, VehicleMapper()),
            cancelReason = cancellation?.reason,
            orderSystem = OrderSystem.DELIVERY,
            debt = Debt(payment.debt ?: 0f)
        )
    }

}

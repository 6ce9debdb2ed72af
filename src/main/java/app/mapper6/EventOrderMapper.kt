/*
 * Converts an OrderStatusChangedEvent into a DeliveryActiveOrder, reading everything from the
 * event's orderState. It follows the same shape as the Order-based mapping in DeliveryOrderMapper,
 * but the route comes from DriverInfoMapper and the driver from DriverDetailsMapper. The distance
 * comes from the route's meter fields, and the creator is left blank.
 */
package app.mapper6

import app.mapper4.VehicleMapper
import app.order.ui2.Debt
import app.order4.OrderSystem
import app.delivery5.DeliveryOrderState as OrderEventData
import app.delivery5.OrderStatusChangedEvent
import app.order.model.ActiveOrderCost
import app.order.model.CreatedBy
import app.order.model.DeliveryActiveOrder
import app.order.model.DeliveryOrderParameters
import app.ride.Idle
import driver.mapping.DriverDetailsMapper
import ua.com.renritra.base.data.util.removeDashes
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.ui.dateFromNullableSeconds
import java.util.Date

class EventOrderMapper : BaseMapper<OrderStatusChangedEvent, DeliveryActiveOrder>() {

    /**
     * The distance is the city plus the suburban distance. For example, 1200 plus 300 gives 1500.
     * Returns null whenever the payment maps to null.
     */
    private fun buildCost(data: OrderEventData): ActiveOrderCost? {
        val total = with(data.route) { distanceMeters + suburbanDistanceMeters }
        // copy keeps every cost field that RouteSegmentMapper produced and swaps in only the
        // summed distance.
        return mapObject(data.payment, RouteSegmentMapper())?.copy(
            distance = total.toFloat()
        )
    }

    /**
     * Unlike the Order-based parameters, the third argument is an empty string and the time comes
     * from pickupTime. The route comes from DriverInfoMapper, so its comment and entrance follow
     * the first route point.
     */
    private fun buildParameters(data: OrderEventData): DeliveryOrderParameters {
        return data.run {
            DeliveryOrderParameters(
                payment.paymentMethod?.id.orEmpty(),
                emptyList(),
                "",
                pickupTime.dateFromNullableSeconds(),
                mapObject(data, DriverInfoMapper()),
                null
            )
        }
    }

    /**
     * creationTime is the time of mapping and createdBy holds an empty id and name. A missing debt
     * becomes Debt(0f), and a missing payment method gives an empty id and a null type.
     */
    override fun map(event: OrderStatusChangedEvent): DeliveryActiveOrder {
        val data = event.orderState
        return data.run {
            DeliveryActiveOrder(
                UID = orderId.removeDashes(),
                status = status,
                parameters = buildParameters(data),
                driver = mapObject(driver, DriverDetailsMapper()),
                vehicle = mapObject(vehicle, CarMapper()),
                creationTime = Date(),
                idle = Idle.createDefault(),
                cost = buildCost(data),
                createdBy = CreatedBy("", ""),
                paymentMethodId = payment.paymentMethod?.id.orEmpty(),
                paymentType = payment.paymentMethod?.type,
                discount = mapObject(payment, VehicleMapper()),
                cancelReason = cancellation?.reason,
                orderSystem = OrderSystem.DELIVERY,
                debt = Debt(payment.debt ?: 0f)
            )
        }
    }

}

/*
 * Assembles the domain OrderDetails from a gateway order response, handing driver, vehicle, cost,
 * route, ride conditions and discount to their own mappers. Optional sections go through
 * mapOrNull, so an absent section becomes a null field. Riders, creator and delivery are built
 * inline, with the delivery type taken from the product conditions.
 */
package ua.com.renritra.data.models.mapper.activeorder.gateway

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.CreatedByDetails
import ua.com.renritra.domain.models.order.DeliveryDetails
import ua.com.renritra.domain.models.order.OrderDetails
import ua.com.renritra.domain.models.order.RiderDetails
import app.ride.AddCondition
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse
import ua.com.renritra.domain.usecase.order.ActiveOrderDiscountResponseMapper

class OrderDetailsResponseMapper : Mapper<OrderDetailsResponse, OrderDetails>() {

    /**
     * Gives null when the response has no ride conditions, not an empty list.
     */
    private fun mapAddConditions(response: OrderDetailsResponse): List<AddCondition>? {
        return response.rideConditions?.let {
            AddConditionGatewayMapper().mapList(it)
        }
    }

    private fun getDeliveryType(response: OrderDetailsResponse?): String? {
        val deliveryType =
            response?.productConditions?.filter { it.name.equals("delivery_type", true) }?.firstOrNull()

        // data.let also runs when no delivery_type condition exists, so null reaches equals and
        // falls to else; the match ignores case, e.g. "TO_DOOR" gives "to_door".
        return deliveryType?.data.let {
            when {
                it.equals("by_address", true) -> "by_address"
                it.equals("to_door", true) -> "to_door"
                else -> null
            }
        }
    }

    private fun <From : Any, To> mapOrNull(source: From?, mapper: Mapper<From, To>): To? =
        source?.let { mapper.map(it) }

    /**
     * Pool trimming applies only when productType is exactly "pool". A missing rider phone becomes
     * "", and a null paymentMethod.id throws.
     */
    override fun map(from: OrderDetailsResponse): OrderDetails {
        return OrderDetails(
            from.id,
            from.pickupTime,
            from.createdAt,
            mapOrNull(from.driver, DriverResponseMapper()),
            from.riders.map { RiderDetails(it.phone ?: "", it.name, it.riderId) },
            from.createdBy.let { CreatedByDetails(it.id, it.phone, it.name) },
            mapOrNull(from.vehicle, VehicleGatewayMapper()),
            mapOrNull(from.cost, OrderCostGatewayMapper()),
            RouteGatewayMapper(from.productType == "pool").map(from.route),
            from.status,
            from.cancelReason,
            from.invalidPaymentReason,
            from.idle,
            from.productType,
            from.paymentMethod.id!!,
            mapAddConditions(from),
            from.paymentMethod.paymentType,
            from.expiryAge,
            mapOrNull(from.discount, ActiveOrderDiscountResponseMapper()),
            delivery = from.deliveryResponse?.let {
                DeliveryDetails(
                    it.recipientName,
                    it.recipientPhone,
                    getDeliveryType(from)
                )
            }
        )
    }
}

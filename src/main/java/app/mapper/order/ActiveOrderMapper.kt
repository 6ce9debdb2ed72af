/*
 * Converts a gateway order details response into the shared order model, one constructor argument
 * per field. Nested parts go through dedicated mappers: driver, vehicle, cost and discount through
 * mapObject, and the route through RouteInfoMapper after converting it to its gateway form. Riders
 * and the creator are built inline. Ride conditions and the delivery type come from private
 * extensions on the response.
 */
package app.mapper.order

import app.order.ActiveOrderPromoMapper
import app.order4.CreatedByDetails as CreatedBy
import app.order4.Debt
import app.order4.Delivery2
import app.order4.RiderDetails as Rider
import orders.SharedOrder
import app.mapper3.RouteInfoMapper
import driver.mapping.DriverDetailsMapper
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse
import ua.com.renritra.domain.models.order.gateway.RiderDetailsResponse

class ActiveOrderMapper : BaseMapper<OrderDetailsResponse, SharedOrder>() {

    override fun map(from: OrderDetailsResponse): SharedOrder {
        return SharedOrder(
                from.id,
                from.pickupTime,
                from.createdAt,
                mapObject(from.driver, DriverDetailsMapper()),
                from.riders.map { riderDto: RiderDetailsResponse ->
                    Rider(riderDto.phone ?: "", riderDto.name, riderDto.riderId)
                },
                CreatedBy(
                        from.createdBy.id,
                        from.createdBy.phone,
                        from.createdBy.name
                ),
                mapObject(from.vehicle, VehicleGatewayResponseMapper()),
                mapObject(from.cost, CostDetailsMapper()),
                RouteInfoMapper().map(from.route.toRouteInfoGateway()),
                from.status,
                from.cancelReason,
                from.invalidPaymentReason,
                from.idle.toRideIdle(),
                from.productType,
                from.paymentMethod.id!!,
                from.mapRideConditions(),
                from.paymentMethod.paymentType,
                from.expiryAge,
                mapObject(from.discount, ActiveOrderPromoMapper()),
                from.deliveryResponse?.let {
                    Delivery2(
                            it.recipientName,
                            it.recipientPhone,
                            from.mapDeliveryType()
                    )
                },
                from.debt?.let { Debt(it.amount) }
        )
    }

    /**
     * Yields null when the response has no ride conditions; otherwise each item becomes an
     * AddCondition.
     */
    private fun OrderDetailsResponse.mapRideConditions() =
            rideConditions?.let { AddConditionResponseMapper().mapList(it) }

    /**
     * Takes the first "delivery_type" product condition, matched ignoring case.
     * Only "by_address" and "to_door" are recognised; any other value, or no such condition, gives
     * null.
     */
    private fun OrderDetailsResponse.mapDeliveryType(): String? {
        val codes = productConditions?.filter {
            return@filter it.name.equals("delivery_type", true)
        }?.firstOrNull()?.data
        // For example, data "TO_DOOR" fails the first check and matches the second, giving
        // "to_door"; null data fails both and gives null.
        return when {
            codes.equals("by_address", true) -> "by_address"
            codes.equals("to_door", true) -> "to_door"
            else -> null
        }
    }

}

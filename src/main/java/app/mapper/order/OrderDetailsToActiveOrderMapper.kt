package app.mapper.order

import app.mapper3.RouteInfoMapper
import app.order.ActiveOrderCostMapper
import app.order.ActiveOrderPromoMapper
import app.ride.AddCondition
import app.order4.Debt
import app.order4.Delivery2
import driver.mapping.DriverDetailsMapper
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.CreatedBy
import ua.com.renritra.domain.models.order.active.OrderParameters
import ua.com.renritra.domain.models.order.active.OrderRider
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse

/**
 * Mapper - [OrderDetailsResponse] to [RideHailingActiveOrder].
 */
class OrderDetailsToActiveOrderMapper : BaseMapper<OrderDetailsResponse, RideHailingActiveOrder>() {

    /**
     * Throws if the payment method has no id, because of the non-null assertion. The "seats"
     * condition is dropped from ride conditions, and the payment method is left unset.
     */
    private fun buildOrderParameters(response: OrderDetailsResponse): OrderParameters {
        return OrderParameters(
            paymentMethodId = response.paymentMethod.id!!,
            additionalConditions = mapRideConditions(response)?.filter { it.code != "seats" },
            carType = response.productType,
            feedTime = response.pickupTime,
            route = RouteInfoMapper().map(response.route.toRouteInfoGateway()),
            paymentMethod = null
        )
    }

    /**
     * Uses the first product condition named "delivery_type", ignoring case. Returns null if there
     * is no such entry. Returns null for any data
     * other than "by_address" or "to_door".
     */
    private fun getDeliveryType(response: OrderDetailsResponse?): String? {
        val deliveryCondition = response?.productConditions?.filter {
            it.name.equals("delivery_type", true)
        }?.firstOrNull()

        var deliveryType: String? = null

        // Compares ignoring case but returns the lowercase constant, so "TO_DOOR" yields
        // "to_door".
        when {
            deliveryCondition?.data.equals("by_address", true) ->
                deliveryType = "by_address"
            deliveryCondition?.data.equals("to_door", true) ->
                deliveryType = "to_door"
        }

        return deliveryType
    }

    /**
     * Returns null, not an empty list, when the response has no ride conditions.
     */
    private fun mapRideConditions(response: OrderDetailsResponse): List<AddCondition>? {
        return response.rideConditions?.let { AddConditionResponseMapper().mapList(it) }
    }

    /**
     * The discount is mapped first because the cost mapping needs it. A null cost gives a null
     * cost, whatever the discount. Riders with no phone or name get empty strings. A missing
     * payment method id throws here, as it does in buildOrderParameters.
     */
    override fun map(from: OrderDetailsResponse): RideHailingActiveOrder {
        val discount = mapObject(from.discount, ActiveOrderPromoMapper())
        return RideHailingActiveOrder(
            parameters = buildOrderParameters(from),
            UID = from.id,
            status = from.status,
            creationTime = from.createdAt,
            cancelReason = from.cancelReason,
            invalidPaymentReason = from.invalidPaymentReason,
            driver = mapObject(from.driver, DriverDetailsMapper()),
            vehicle = mapObject(from.vehicle, VehicleGatewayResponseMapper()),
            idle = from.idle.toRideIdle(),
            cost = mapObject(from.cost, CostDetailsMapper())?.let { ActiveOrderCostMapper(discount).map(it) },
            createdBy = CreatedBy(
                id = from.createdBy.id,
                phone = from.createdBy.phone
            ),
            riders = from.riders.map { OrderRider(it.phone ?: "", it.name ?: "", it.riderId) },
            paymentMethodId = from.paymentMethod.id!!,
            paymentType = from.paymentMethod.paymentType,
            expiryAge = from.expiryAge,
            discount = discount,
            delivery = from.deliveryResponse?.let {
                // The delivery type comes from the product conditions, not from the delivery
                // response.
                Delivery2(
                    it.recipientName,
                    it.recipientPhone,
                    getDeliveryType(from)
                )
            },
            debt = from.debt?.let {
                Debt(it.amount)
            }
        )
    }

}

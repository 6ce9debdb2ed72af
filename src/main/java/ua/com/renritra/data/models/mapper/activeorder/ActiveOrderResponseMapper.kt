package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.OrderDetails
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.models.order.create.Point
import ua.com.renritra.domain.models.order.create.Route as CreateRoute
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.CreatedBy
import ua.com.renritra.domain.models.order.active.OrderParameters
import ua.com.renritra.domain.models.order.active.OrderRider
import ua.com.renritra.domain.usecase.order.ActiveOrderCostMapper

class ActiveOrderResponseMapper : Mapper<OrderDetails, ActiveOrder>() {

    private fun buildParameters(activeOrderDetails: OrderDetails) = activeOrderDetails
            .run {
                // The "seats" condition is removed from the parameters; a null list stays null.
                val filteredConditions = additionalConditions?.filter { it.code != "seats" }
                OrderParameters(paymentMethodId, filteredConditions, productType, pickupTime, route?.let(::toCreateRoute), null)
            }

    /**
     * Inside run, uid, createdBy.uid and similar names resolve to the nearest receiver, so moving
     * code between blocks can change which uid is read.
     */
    override fun map(from: OrderDetails) = from
            .run {
                val params = buildParameters(from)
                ActiveOrder(
                        parameters = params,
                        UID = uid, status = status, creationTime = createdAt, cancelReason = cancelReason,
                        invalidPaymentReason = invalidPaymentReason, driver = driver,
                        vehicle = vehicle, idle = idle,
                        cost = cost?.run { ActiveOrderCostMapper(from.discount).map(this) },
                        riders = riders?.map { OrderRider(it.phone, it.firstName ?: "", it.uid) },
                        createdBy = createdBy?.run { CreatedBy(uid, phone) },
                        paymentMethodId = paymentMethodId,
                        paymentType = paymentType,
                        expiryAge = expiryAge,
                        discount = discount,
                        delivery = delivery)
            }
}

/**
 * The response's route (points as addresses) in the form OrderParameters holds: each point keeps its
 * street name, house number and coordinates.
 */
internal fun toCreateRoute(route: Route) = CreateRoute(
    route.comment,
    route.entrance,
    route.routePoints.map { Point(it.addressName, it.houseNumber ?: "", it.lat.toFloat(), it.lng.toFloat()) }
)

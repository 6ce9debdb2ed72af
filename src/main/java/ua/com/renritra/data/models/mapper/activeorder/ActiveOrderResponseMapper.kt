/*
 * Converts order details from the server into the domain ActiveOrder. buildParameters gathers the
 * payment method, conditions, product type, pickup time and route into OrderParameters, and
 * converts the route through toOrderRoute. map then fills the rest of the order: the cost comes
 * from an ActiveOrderCostMapper built with this order's discount, and riders and creator are cut
 * down to phone, name and id.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.OrderDetails
import ua.com.renritra.domain.models.order.Route
import address.Address2
import app.order4.Route as OrderRoute
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.CreatedBy
import ua.com.renritra.domain.models.order.active.OrderParameters
import ua.com.renritra.domain.models.order.active.OrderRider
import ua.com.renritra.domain.usecase.order.ActiveOrderCostMapper

class ActiveOrderResponseMapper : Mapper<OrderDetails, ActiveOrder>() {

    private fun buildParameters(activeOrderDetails: OrderDetails) = activeOrderDetails
            .run {
                // Conditions with code "seats" are dropped, so OrderParameters never holds them; a
                // null list stays null rather than becoming empty.
                val filteredConditions = additionalConditions?.filter { it.code != "seats" }
                // A null route stays null instead of being converted; the last parameter is always
                // null here.
                OrderParameters(paymentMethodId, filteredConditions, productType, pickupTime, route?.let(::toOrderRoute), null)
            }

    override fun map(from: OrderDetails) = from
            .run {
                val params = buildParameters(from)
                // Cost is converted only when present, using a new ActiveOrderCostMapper for each
                // call; a rider with no first name gets an empty string, and a null riders list
                // stays null.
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
 * city, street name, house number, coordinates and place fields.
 */
internal fun toOrderRoute(route: Route) = OrderRoute(
    route.comment,
    route.entrance,
    route.routePoints.map { Address2(it.cityId, it.name, it.houseNumber, it.lat, it.lng, it.isPlace, it.aType, it.comment, it.entrance, it.locality, it.riderId) }
)

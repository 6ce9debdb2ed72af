package ua.com.renritra.domain.models.order.active.routechange

import payment.PaymentMethod
import e5.c_2
import ua.com.renritra.domain.models.order.create.RideCondition

/**
 * Only fareId is required. Route, ride conditions and payment method default to null when not
 * supplied.
 */
class OrderEstimates(
    @c_2("fare_id")
    val fareId: String,
    @c_2("order_route")
    val orderRoute: OrderRoute? = null,
    @c_2("ride_conditions")
    val rideConditions: List<RideCondition>? = null,
    @c_2("payment_method")
    val paymentMethod: PaymentMethod? = null
)

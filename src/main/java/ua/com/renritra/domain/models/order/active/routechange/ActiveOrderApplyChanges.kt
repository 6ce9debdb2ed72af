package ua.com.renritra.domain.models.order.active.routechange

import payment.PaymentMethod
import e5.c_2

/**
 * Carries the chosen fare and payment method for applying a route change.
 */
class ActiveOrderApplyChanges(
    @c_2("fare_id")
    val fareId: String,
    @c_2("payment_method")
    val paymentMethod: PaymentMethod
)

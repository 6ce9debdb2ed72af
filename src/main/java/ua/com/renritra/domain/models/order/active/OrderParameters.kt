/*
 * Gathers an order's options: required payment method id and car type, plus optional conditions,
 * feed time and route.
 */
package ua.com.renritra.domain.models.order.active

import app.payments.PaymentMethod
import app.ride.AddCondition
import app.order4.Route
import java.util.Date

data class OrderParameters(
    val paymentMethodId: String,
    val additionalConditions: List<AddCondition>? = null,
    val carType: String,
    val feedTime: Date? = null,
    val route: Route? = null,
    var paymentMethod: PaymentMethod? = null
)

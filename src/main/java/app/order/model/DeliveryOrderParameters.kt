/*
 * Carries the settings a delivery order was requested with.
 */
package app.order.model

import app.order4.Route
import app.payments.PaymentMethod
import app.ride.AddCondition
import java.util.Date

/**
 * Only paymentMethod is mutable, so it can be set after construction.
 */
data class DeliveryOrderParameters(
    val paymentMethodId: String,
    val additionalConditions: List<AddCondition>? = null,
    val carType: String,
    val feedTime: Date? = null,
    val route: Route? = null,
    var paymentMethod: PaymentMethod? = null,
)

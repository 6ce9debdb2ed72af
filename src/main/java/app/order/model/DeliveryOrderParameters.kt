package app.order.model

import app.order.Route
import app.payments.PaymentMethod2
import app.ride.AddCondition
import java.util.Date

/**
 * Inputs the order was placed with. paymentMethod is mutable and may be filled in after
 * construction.
 */
data class DeliveryOrderParameters(
    val paymentMethodId: String,
    val additionalConditions: List<AddCondition>? = null,
    val carType: String,
    val feedTime: Date? = null,
    val route: Route? = null,
    var paymentMethod: PaymentMethod2? = null,
)

package ua.com.renritra.domain.models.order.create

import app.ride.AddCondition
import app.payments.PaymentMethod as PaymentMethodEntity
import ua.com.renritra.domain.models.order.create.Route
import ua.com.renritra.domain.models.order.active.OrderRider

/**
 * Client-side inputs for a cost estimate. The pickupTime default of zero is not null, so callers
 * wanting "no time" must pass null explicitly.
 */
data class OrderCostParams(
    val rider: OrderRider,
    val additionalConditions: List<AddCondition>,
    val productConditions: ProductParams,
    val carType: String,
    val paymentMethod: PaymentMethodEntity,
    val extraCost: Float,
    val initialExtraCost: Float,
    val pickupTime: Long? = 0L,
    val route: Route,
    val fareId: String,
    val products: List<String>,
    val includeRouteInfo: Boolean = true
)

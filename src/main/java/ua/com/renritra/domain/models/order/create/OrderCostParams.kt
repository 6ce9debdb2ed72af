package ua.com.renritra.domain.models.order.create

import app.ride.AddCondition
import app.payments.PaymentMethod as PaymentMethodEntity
import app.order4.Route
import ua.com.renritra.domain.models.order.active.OrderRider

/**
 * Client-side inputs for a cost estimate. The pickupTime default of zero is not null, so callers
 * wanting "no time" must pass null explicitly. costChanged and forceResetExtraCost carry the order
 * request's flags into one estimate; carTypeChanged and realExtraCost are set by the cost
 * calculator when it compares the params with the previous ones.
 */
data class OrderCostParams(
    val rider: OrderRider,
    val additionalConditions: List<AddCondition>,
    val productConditions: ProductParams,
    val carType: String,
    val paymentMethod: PaymentMethodEntity,
    val userExtraCost: Float,
    val pickupTime: Long? = 0L,
    val route: Route,
    val fareId: String,
    val costMultiplier: Float? = null,
    val coefExtraCost: Float? = null,
    val costChanged: Boolean = false,
    val forceResetExtraCost: Boolean = false,
    val carTypeChanged: Boolean = false,
    val realExtraCost: Float = 0f,
    val includeRouteInfo: Boolean = true,
    val products: List<String> = emptyList()
)

/*
 * Holds an active ride-hailing order, an active delivery order, or both; each defaults to null
 * when not supplied.
 */
package app.order.ui

import androidx.compose.runtime.internal.StabilityInferred
import app.order.model.DeliveryActiveOrder
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

@StabilityInferred(parameters = 0)
data class OrderUpdate(
    val rideHailingOrder: RideHailingActiveOrder? = null,
    val deliveryOrder: DeliveryActiveOrder? = null
)

/*
 * Bundles active ride-hailing orders and delivery orders as two separate lists in one value.
 */
package app.order.ui

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import app.order.model.DeliveryActiveOrder

data class AllActiveOrders(
    val rideHailingOrders: List<RideHailingActiveOrder>,
    val deliveryOrders: List<DeliveryActiveOrder>
)

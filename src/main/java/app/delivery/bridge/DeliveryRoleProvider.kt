/*
 * Exposes the current delivery role by reading the wrapped order flow's orderEvents on every
 * access, with no caching.
 */
package app.delivery.bridge

import androidx.compose.runtime.internal.StabilityInferred
import app.delivery.DeliveryRole
import app.order.data.DeliveryComponent

@StabilityInferred(parameters = 0)
class DeliveryRoleProvider(
    private val deliveryRoleSection: DeliveryComponent.OrderFlow
    ) {
    val deliveryRole: DeliveryRole
        get() = deliveryRoleSection.orderEvents
}

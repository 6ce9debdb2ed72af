/*
 * Forwards each delivery role it is given straight to the wrapped order flow's handleEvent, with
 * no checks and nothing stored, as the write side of the same OrderFlow that DeliveryRoleProvider
 * reads.
 */
package app.delivery.bridge

import androidx.compose.runtime.internal.StabilityInferred
import app.delivery.DeliveryRole
import app.order.data.DeliveryComponent

@StabilityInferred(parameters = 0)
class DeliveryRoleSetter(
    private val deliveryRoleSection: DeliveryComponent.OrderFlow
    ) {
    fun setDeliveryRole(deliveryRole: DeliveryRole) {
        deliveryRoleSection.handleEvent(deliveryRole)
    }
}

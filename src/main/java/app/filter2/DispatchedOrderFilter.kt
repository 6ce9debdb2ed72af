/*
 * Matches an order only when its driver exists and hasDisabilityType returns true.
 */
package app.filter2

import app.order.model.DeliveryActiveOrder

class DispatchedOrderFilter : ItemFilter {

    override fun matches(activeOrder: DeliveryActiveOrder): Boolean {
        return activeOrder.driver?.hasDisabilityType() == true
    }
}

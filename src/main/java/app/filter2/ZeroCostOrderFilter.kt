/*
 * Matches orders that have a pending charge while their idle cost is zero or less.
 */
package app.filter2

import app.order.model.DeliveryActiveOrder
import app.order2.hasPendingCharge

class ZeroCostOrderFilter : ItemFilter {

    override fun matches(activeOrder: DeliveryActiveOrder): Boolean {
        val hasAmount = activeOrder.idle.idleCost > 0f
        return activeOrder.hasPendingCharge && !hasAmount
    }
}

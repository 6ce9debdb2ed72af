/*
 * Signals a rejected duplicate order creation and carries the order that is already active.
 */
package ua.com.renritra.domain.util.error

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class CreateOrderDuplicateException(val activeOrder: RideHailingActiveOrder, message: String) : Exception(message) {
    override fun getLocalizedMessage(): String = "Create order-duplicate!"
}

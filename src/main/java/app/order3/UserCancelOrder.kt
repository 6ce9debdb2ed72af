/*
 * Holds an active delivery order together with a cancellation reason string.
 */
package app.order3

import app.order.model.DeliveryActiveOrder

data class UserCancelOrder(
        val activeOrder: DeliveryActiveOrder,
        val reason: String
)

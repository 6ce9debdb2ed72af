/*
 * Exception carrying a DeliveryActiveOrder. getLocalizedMessage returns fixed text whatever
 * message the constructor receives.
 */
package order3

import app.order.model.DeliveryActiveOrder

class OrderDuplicateException(
    private val activeOrder: DeliveryActiveOrder,
    message: String
) : Exception(message) {

    override fun getLocalizedMessage(): String = "Create order-duplicate!"

    fun getOrder(): DeliveryActiveOrder {
        return activeOrder
    }
}

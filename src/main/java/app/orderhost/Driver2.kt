package app.orderhost

import app.order.ui2.OrderDetails

/**
 * The activity that hosts the trip details: it rates the trip and opens the lost-things report.
 */
interface Driver2 {
    fun rateOrder(order: OrderDetails, rate: Int)

    fun openLostThings(orderUid: String, vehicleDescription: String)
}

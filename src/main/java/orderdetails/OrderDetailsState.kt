package orderdetails

import app.order.ui2.OrderDetails

/**
 * An order is active until it is completed or canceled.
 */
fun OrderDetails.isActive(): Boolean = status != "completed" && status != "canceled"

package callbacks

import app.order.ui2.OrderDetails

/**
 * The activity that hosts the trips list: it closes the list, shows a trip's details and opens the
 * lost-things report.
 */
interface OrdersHost {
    fun onDoneClicked()

    fun setOrderDetails(details: OrderDetails)

    fun openLostThingsScreen(orderUid: String, vehicle: String)
}

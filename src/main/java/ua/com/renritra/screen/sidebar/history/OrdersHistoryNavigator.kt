package ua.com.renritra.screen.sidebar.history

import app.order.ui2.OrderDetails

/**
 * The host of the order history flow: the list, details and rating screens route through it.
 */
interface OrdersHistoryNavigator {
    fun onBackRequested()

    fun showOrderDetails(order: OrderDetails)

    fun closeScreen()

    fun showOrderReview(order: OrderDetails, index: Int)

    fun showSupportScreen()

    fun showOrderComment(comment: String)

    fun showCommentOnFragments(comment: String)

    fun openOrderChat(orderUid: String, driverInfo: String)

    fun sendRateResult(rate: Int, orderId: String)

    fun finishWithOk()
}

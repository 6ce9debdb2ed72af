package screen

import app.order4.OrderAction

/**
 * A screen that shows one active order and can switch to another one in place.
 */
interface ActiveOrderScreen {
    /** The uid of the order on screen; null before one is set. */
    val orderUid: String?

    /**
     * Shows the order [orderUid]: [openReview] opens it as a shared trip for review, [action] is run
     * once the order is loaded.
     */
    fun showOrder(orderUid: String, openReview: Boolean = false, action: OrderAction? = null, fromPush: Boolean = false)

    /** Opens the chat with the driver of the order on screen. */
    fun openChat() {
        orderUid?.let { showOrder(it, action = OrderAction.OPEN_CHAT) }
    }
}

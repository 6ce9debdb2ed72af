package screen

import app.order4.OrderAction

/** The active-order screen as its host drives it: show an order (again) and tell which is shown. */
interface ActiveOrderScreen {
    fun showOrder(orderUid: String, isShared: Boolean, pendingAction: OrderAction?, fromPush: Boolean)

    fun getCurrentOrderUid(): String
}

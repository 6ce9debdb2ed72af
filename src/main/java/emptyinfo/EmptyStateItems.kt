package emptyinfo

import app.order.ui.IconTextItem
import app.order.ui.OrderCarItem

/**
 * The rows of the trips history's empty view (app.orders.history.OrdersHistoryFragment): the one
 * row that starts ordering a car.
 */
object EmptyStateItems {
    val ITEMS: IconTextItem = OrderCarItem
}

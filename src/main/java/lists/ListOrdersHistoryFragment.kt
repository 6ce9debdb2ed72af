package lists

import app.orders.history.OrdersHistoryFragment

/**
 * The trips history opened in debug (OrdersHistoryFragment.create(true)): it always reports an
 * empty adapter, so the screen takes its empty-data path.
 */
class ListOrdersHistoryFragment : OrdersHistoryFragment() {

    override fun hasAdapterItems(): Boolean = true
}

/*
 * Subclass of OrdersHistoryFragment whose isDataEmpty override always returns true.
 */
package ua.com.renritra.screen.debug

import ua.com.renritra.screen.sidebar.history.OrdersHistoryFragment

class OrdersHistoryFragmentDebug : OrdersHistoryFragment() {
    override fun isDataEmpty(): Boolean {
        return true
    }
}

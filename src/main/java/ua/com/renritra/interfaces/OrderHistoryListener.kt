/*
 * Extends OrderDetailsListener with opening the archive and showing the details of a
 * UIOrderDetails order.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.models.orderdetails.UIOrderDetails

interface OrderHistoryListener : OrderDetailsListener {
    fun startArchiveFragment()
    fun showOrderDetailsFragment(order: UIOrderDetails)
}

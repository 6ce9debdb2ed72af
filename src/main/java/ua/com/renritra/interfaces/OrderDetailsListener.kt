/*
 * Extends CommentListener with a report call for an order uid and driver info, and with opening
 * driver rating at an Int rate.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.models.orderdetails.UIOrderDetails

interface OrderDetailsListener: CommentListener {
    fun reportSolnoLio(orderUid: String, driverInfo: String)
    fun showRateDriverFragment(order: UIOrderDetails, rate: Int)
}

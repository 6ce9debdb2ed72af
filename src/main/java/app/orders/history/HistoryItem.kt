/*
 * Parcelable sealed set of history entries: order details, a boolean flag, or order details with
 * an index, each parcelled through @Parcelize.
 */
package app.orders.history

import android.os.Parcelable
import app.order.ui2.OrderDetails
import kotlinx.parcelize.Parcelize

sealed class HistoryItem : Parcelable {
    @Parcelize
    class DetailsItem(val orderDetails: OrderDetails) : HistoryItem()
    @Parcelize
    class BooleanItem(val flag: Boolean) : HistoryItem()
    @Parcelize
    class IndexedDetailsItem(val orderDetails: OrderDetails, val index: Int) : HistoryItem()
}

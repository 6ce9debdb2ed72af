/*
 * Immutable pairing of a history order with an integer index.
 */
package app.orders.history

import app.history.HistoryOrder

data class HistoryOrderUpdate(
    val order: HistoryOrder,
    val index: Int,
)

/*
 * Pairs a HistoryOrder with an integer index, for updates.
 */
package ua.com.renritra.screen.sidebar.history

import ua.com.renritra.domain.models.order.history.HistoryOrder

data class HistoryOrderUpdate(
    val order: HistoryOrder,
    val index: Int
)

/*
 * One page of history orders with completed and canceled counts and paging cursors.
 */
package uk

import app.history.HistoryOrder

data class History(
    var items: List<HistoryOrder> = arrayListOf(),
    private val total: Int = 0,
    val completed: Int = 0,
    val canceled: Int = 0,
    var nextCursor: Int = -1,
    var prevCursor: Int = 0
)

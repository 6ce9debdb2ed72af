/*
 * Mutable holder for a list of history orders and their counts.
 */
package ua.com.renritra.data.models

import java.util.ArrayList

import ua.com.renritra.domain.models.order.history.HistoryOrder

/**
 * A new instance starts with no items and hasMoreItems set to true.
 */
data class History(
    var items: MutableList<HistoryOrder> = ArrayList(),
    var hasMoreItems: Boolean = true,
    var total: Int = 0,
    var completed: Int = 0,
    var canceled: Int = 0
)

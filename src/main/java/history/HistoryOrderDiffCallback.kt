package history

import ua.com.renritra.util.diff.BaseDiffCallback

/**
 * Tells DiffUtil how history rows relate: orders are matched by id, and statistics rows by full
 * equality. A statistics row and an order row are never treated as the same item, and neither is a
 * null item. For orders, only id, createdAt, pickupTime, rating and status are compared, so a
 * change in any other field does not re-bind the row. A rating update from updateOrderStatus keeps
 * the same id but a different rating, so it is reported as a change.
 */
internal class HistoryOrderDiffCallback(
    oldItems: List<HistoryItem>,
    newItems: List<HistoryItem>,
) : BaseDiffCallback<HistoryItem>(oldItems, newItems) {

    override fun areItemsSame(oldItem: HistoryItem?, newItem: HistoryItem?): Boolean {
        return when {
            oldItem is HistoryItem.OrderItem && newItem is HistoryItem.OrderItem -> {
                oldItem.historyOrder.id == newItem.historyOrder.id
            }

            oldItem is HistoryItem.StatisticItem && newItem is HistoryItem.StatisticItem -> {
                // HistoryStatistic equality compares both counts, so a statistics row with new
                // counts counts as a different item and is removed and inserted, not changed.
                oldItem == newItem
            }

            else -> false
        }
    }

    override fun areContentsSame(oldItem: HistoryItem?, newItem: HistoryItem?): Boolean {
        return when {
            oldItem is HistoryItem.OrderItem && newItem is HistoryItem.OrderItem -> {
                with(oldItem.historyOrder) {
                    id == newItem.historyOrder.id
                            && createdAt == newItem.historyOrder.createdAt
                            && pickupTime == newItem.historyOrder.pickupTime
                            && rating == newItem.historyOrder.rating
                            && status == newItem.historyOrder.status
                }
            }

            oldItem is HistoryItem.StatisticItem && newItem is HistoryItem.StatisticItem -> {
                // For a statistics row, identity and content are the same check.
                oldItem == newItem
            }

            else -> false
        }
    }
}

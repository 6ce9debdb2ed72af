/*
 * Row model for the history list: either one order or a single statistics summary.
 */
package history

import app.history.HistoryOrder

sealed class HistoryItem {

    class OrderItem(val historyOrder: HistoryOrder) : HistoryItem()

    class StatisticItem(val statistic: HistoryStatistic) : HistoryItem()
}

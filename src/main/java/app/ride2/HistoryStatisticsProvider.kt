/*
 * Builds a HistoryStatistic from two counts on the order history API. Both counts are read eagerly
 * when the method is called, not when the returned Single is subscribed.
 */
package app.ride2

import history.HistoryStatistic
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade

class HistoryStatisticsProvider(
    private val historySection: OrderFacade.OrderHistoryApi
) {

    fun getHistoryStatistic(): Single<HistoryStatistic> {
        val completedTrips = historySection.getHistoryPageSize()
        val canceledTrips = historySection.getHistoryTotalCount()
        return Single.just(HistoryStatistic(completedTrips, canceledTrips))
    }
}

/*
 * Decides whether to ask the user to rate the app, and returns false at once if the app was
 * already rated. Otherwise it loads order history, keeps only completed orders sorted newest
 * first, and compares them with a stored order uid that marks the last completed trip seen. The
 * result is true when there are three completed trips on the first check, or at least two
 * completed trips newer than the marker. Each check can overwrite the marker with the newest
 * completed order id, so stored state changes whenever the history emits.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.info.WasAppRatedUseCase

class ShowRateAppUseCase(
    private val historySection: DataSource.HistorySection,
    private val wasAppRatedUseCase: WasAppRatedUseCase
) : UseCase.SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> =
        if (wasAppRatedUseCase.execute()) {
            Single.just(false)
        } else {
            historySection
                .getHistoryOrders()
                .map(::findCompetedTrip)
        }

    private fun updateLastTripAndCheck(lastOrders: List<HistoryOrder>): Boolean {
        val lastCompletedTrip = historySection.getLastCompletedTripOrderUid()

        return when {
            lastOrders.isEmpty() ->
                false
            lastCompletedTrip.isNullOrEmpty() -> {
                // Example: with no marker and completed trips sorted [c, b, a], c is stored and
                // true is returned; with only [b, a], b is stored and false is returned.
                if (lastOrders.size >= 3) {
                    historySection.setLastCompletedTripOrderUid(lastOrders[0].id)
                    true
                } else {
                    historySection.setLastCompletedTripOrderUid(lastOrders[0].id)
                    false
                }
            }
            else ->
                updateLastTripByIndex(indexOfOrder(lastOrders, lastCompletedTrip), lastOrders)
        }
    }

    // Completed orders, newest first
    private fun findCompetedTrip(historyOrders: List<HistoryOrder>): Boolean =
        updateLastTripAndCheck(historyOrders
            .sortedWith(Comparator { o1, o2 -> o2.createdTime.compareTo(o1.createdTime) })
            .filter { it.isCompletedOrder() })

    /**
     * indexOfLast gives -1 when the uid is absent, and ids are matched by plain string equality.
     */
    private fun indexOfOrder(lastOrders: List<HistoryOrder>, lastCompletedTrip: String?): Int =
        lastOrders.indexOfLast { lastCompletedTrip == it.id }

    // The stored trip is remembered again when it is unknown or has two newer completed trips before it
    private fun updateLastTripByIndex(index: Int, lastOrders: List<HistoryOrder>): Boolean =
        when {
            index < 0 -> {
                historySection.setLastCompletedTripOrderUid(lastOrders[0].id)
                false
            }
            // Index 2 or more means at least two newer completed trips; prompting also moves the
            // marker to the newest.
            index >= 2 -> {
                historySection.setLastCompletedTripOrderUid(lastOrders[0].id)
                true
            }
            else -> false
        }

    private fun HistoryOrder.isCompletedOrder() =
        status == "completed"

    private val HistoryOrder.createdTime get() = createdAt.time

    companion object
}

/*
 * Loads the history orders and turns the newest completed trip into a rate-trip notification. This
 * happens only when that trip is unrated, under five days old and not the last order already shown
 * for rating; otherwise the result is DataWrapper.empty(). findLastNonRateTrip does the filtering,
 * and prepareOrderData maps the surviving order, if any.
 */
package ua.com.renritra.domain.usecase.notifications

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import resource.DataWrapper
import ua.com.renritra.domain.models.notification.EvrivelRateTripNotification
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.usecase.base.UseCase

class GetLastTripRateNotification(
    private val historySection: DataSource.HistorySection,
    private val notificationSection: DataSource.NotificationSection,
    evrivelLog: EvrivelLog
) : UseCase.SingleUseCase<DataWrapper<EvrivelRateTripNotification>> {

  /**
   * Milliseconds in one day (24 * 60 * 60 * 1000) as an Int, so 5 * oneDayMillis is 432,000,000,
   * well inside the Int range.
   */
  private val oneDayMillis = 86_400_000

  override fun execute(): Single<DataWrapper<EvrivelRateTripNotification>> =
    historySection
        .getHistoryOrders()
        .map(this::findLastNonRateTrip)
        .flatMap(this::prepareOrderData)

  // Only the most recent completed trip is considered
  private fun findLastNonRateTrip(historyOrders: List<HistoryOrder>): DataWrapper<HistoryOrder?> =
    DataWrapper(
        historyOrders
            .sortedByDescending { it.createdAt.time }
            .asSequence()
            .filter(this::isCompleted)
            .take(1)
            .filter(this::isHasNoRating)
            .filter(this::isRecentTrip)
            .filter(this::isNotShowedRateNotification)
            .firstOrNull()
    )

  /**
   * The order's createdAt fills both date arguments, and the last argument is always null.
   */
  private fun prepareOrderData(historyOrderWrapper: DataWrapper<HistoryOrder?>): Single<DataWrapper<EvrivelRateTripNotification>> {
    val order = historyOrderWrapper.data

    return Single.just(
        if (order != null) DataWrapper(EvrivelRateTripNotification(order.id, order.route, order.createdAt, order.rating,
            order.driver?.name, order.createdAt, order.currentUser?.firstName, null))
        else DataWrapper.empty()
    )
  }

  /**
   * The status must equal this lowercase string exactly.
   */
  private fun isCompleted(historyOrder: HistoryOrder) = historyOrder.status == "completed"

  /**
   * A rating of exactly 0 counts as unrated; any other value drops the trip.
   */
  private fun isHasNoRating(historyOrder: HistoryOrder) = historyOrder.rating == 0.toFloat()

  /**
   * Age is measured from createdAt against the device clock; a trip created 4 days ago passes, and
   * one 5 or more days old fails.
   */
  private fun isRecentTrip(historyOrder: HistoryOrder) = System.currentTimeMillis() - historyOrder.createdAt.time < 5 * oneDayMillis

  /**
   * Only one uid is stored for the last shown rate notification, so only that exact order is
   * filtered out; it is read each time the filter runs.
   */
  private fun isNotShowedRateNotification(historyOrder: HistoryOrder) = notificationSection.getLastShowedRateNotificationOrderUid() != historyOrder.id
}

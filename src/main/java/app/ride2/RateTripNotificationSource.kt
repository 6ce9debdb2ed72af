/*
 * Picks at most one completed, unrated, recent history order and turns it into a rate-trip
 * notification for the current user. Locally cached ride-hailing and delivery active orders are
 * merged first, and that list decides whether history is loaded from the session cache or the
 * remote source. The loaded history is then filtered down to one candidate and zipped with the
 * user. Either a filled wrapper or DataWrapper.empty() comes out.
 */
package app.ride2

import app.history.HistoryOrder
import app.city2.User
import app.mapper.order.ActiveOrderStateMapper as RideHailingActiveOrderMapper
import app.mapper3.OrderMapper as DeliveryActiveOrderMapper
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order.util.OrderListUtils
import app.payment.model.CachePolicy
import app.ride.ActiveOrder
import app.user.sections.UserProvider
import io.reactivex.rxjava3.core.Single
import order.util.matchesUid
import order4.OrderFacade
import resource.DataWrapper
import ua.com.renritra.domain.models.notification.EvrivelRateTripNotification
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class RateTripNotificationSource(
    private val historySection: OrderFacade.OrderHistoryApi,
    private val notificationSection: OrderFacade.OrderNotificationsApi,
    private val getMeUseCase: UserProvider,
    private val rideHailingActiveOrderSection: OrderFacade.OrderActiveApi,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions
) {


    fun getRateNotifications(): Single<DataWrapper<EvrivelRateTripNotification>> {
        // Both active-order lists come only from local storage, and zip waits for both.
        // Ride-hailing orders come first in the merged list, then delivery orders.
        return Single.zip(rideHailingActiveOrderSection.getActiveOrders(CachePolicy.LOCAL_ONLY, null), deliveryActiveOrderSection.getOrdersList(CachePolicy.LOCAL_ONLY), ::mergeActiveOrders)
            .flatMap(::getHistoryOrders)
            .map(::findLastNonRateTrip)
            .zipWith(
                getMeUseCase.getUsers(),
                ::prepareOrderData
            )
    }

    /**
     * Returns true when every completed active order id, with dashes stripped, appears among the
     * cached history ids, so "ab-12" and "ab12" count as the same. An empty active list always
     * returns true.
     */
    private fun hasSameOrderIds(orders: List<HistoryOrder>, activeOrders: List<ActiveOrder>): Boolean {
        return orders.map(HistoryOrder::id)
            .map(OrderListUtils::stripDashes)
            .containsAll((activeOrders).map(ActiveOrder::orderUid).map(OrderListUtils::stripDashes))
    }

    private fun mergeActiveOrders(
        active: List<RideHailingActiveOrder>,
        deliveryActive: List<DeliveryActiveOrder>
    ): List<ActiveOrder> =
        RideHailingActiveOrderMapper().mapList(active) + DeliveryActiveOrderMapper().mapList(deliveryActive)

    /**
     * Only the Triple's list is used; its Boolean and Int are ignored.
     */
    private fun findLastNonRateTrip(u: Triple<Boolean, List<HistoryOrder>, Int>): DataWrapper<HistoryOrder?> {
        val orderToFilter = u.second.sortedByDescending(::getOrderTime)
            .asSequence()
            .filter(::isCompleted)
            .drop(1)
            .filter(::isHasNoRating)
            .filter(::isRecentTrip)
            .filter(::isNotShowedRateNotification)
            .firstOrNull()
        return DataWrapper(orderToFilter)
    }

    private fun buildRateNotification(b: HistoryOrder, h: User): DataWrapper<EvrivelRateTripNotification> {
            return DataWrapper(
                EvrivelRateTripNotification(b.id, b.route, b.createdAt, b.rating, b.driver?.name, b.createdAt, h.firstName, b.orderSystem)
            )
    }

    private fun getHistoryOrders(list: List<ActiveOrder>): Single<Triple<Boolean, List<HistoryOrder>, Int>> {
        val orders = historySection.getCachedHistoryOrders()
        val activeOrders = list.filter(ActiveOrder::isCompletedOrder).toList()
        val hasCompletedActive = list.any(ActiveOrder::isCompletedOrder)
        // A remote load is needed when some active order is already completed but the cached
        // history lacks it.
        val requestRemote = hasCompletedActive && !hasSameOrderIds(orders, activeOrders)
        val isSessionCacheAvailable = historySection.isHistoryLoaded()

        // The session cache is used only when no remote load is needed and history has already
        // been loaded this session; otherwise the request goes remote.
        val cachePolicy = if (!requestRemote && isSessionCacheAvailable) {
            CachePolicy.SESSION_CACHE_OR_REMOTE
        } else {
            CachePolicy.REMOTE_ONLY
        }

        return historySection.getHistoryOrders(-1, 20, cachePolicy)
    }

    private fun isNotShowedRateNotification(b: HistoryOrder): Boolean {
        // The token is read again for each candidate order. An order whose id matches it via
        // matchesUid is dropped.
        val tokenNotification = notificationSection.getNotificationsToken().orEmpty()
        return !b.id.matchesUid(tokenNotification)
    }

    /**
     * The user is fetched even when no candidate exists, and the result is then an empty wrapper.
     */
    private fun prepareOrderData(a: DataWrapper<HistoryOrder?>, h: User): DataWrapper<EvrivelRateTripNotification> {
        return a.data?.let { b -> buildRateNotification(b, h) } ?: DataWrapper.empty()
    }

    private fun isCompleted(b: HistoryOrder): Boolean {
        return b.status == "completed"
    }

    private fun isHasNoRating(b: HistoryOrder): Boolean {
        // Only an exact 0.0f counts as unrated.
        return b.rating == 0.0f
    }

    private fun getOrderTime(b: HistoryOrder): Long {
        return b.createdAt.time
    }

    // trip created within the last five days
    private fun isRecentTrip(b: HistoryOrder): Boolean {
        // A trip created 4 days ago passes this check; one created 6 days ago fails it.
        return System.currentTimeMillis() - getOrderTime(b) < 432000000L
    }
}

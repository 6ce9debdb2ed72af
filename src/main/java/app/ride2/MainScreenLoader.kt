/*
 * Combines the order history, wallet balance and unread-notification streams into one readiness
 * flag for the main screen. Each source stream is seeded with a starting item, so the zip can form
 * its first tuple without waiting. The notification value only paces the zip and is discarded.
 * Only true results pass through.
 */
package app.ride2

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.CachePolicy
import order4.OrderFacade.OrderHistoryApi
import order4.OrderFacade.OrderNotificationsApi
import payment2.WalletBalance

@StabilityInferred(parameters = 0)
class MainScreenLoader constructor(
    private val historySection: OrderHistoryApi,
    private val notificationSection: OrderNotificationsApi,
    private val paymentSection: PaymentRepository
) {

    // Emits only when both history and balance report as loaded.
    fun observeLoaded(): Observable<Boolean> =
        Observable.zip(
            subscribeHistory(),
            subscribeBalance(),
            subscribeToNotificationUpdate()
        ) { historyLoaded, balanceLoaded, _ -> historyLoaded && balanceLoaded }
            .filter { it }

    /**
     * Any failure becomes an empty balance, so an error still counts as loaded. The stream emits
     * false first and true once the single request finishes.
     */
    private fun subscribeBalance(): Observable<Boolean> = paymentSection
        .getWalletBalance(CachePolicy.SESSION_CACHE_OR_REMOTE)
        .onErrorReturn { WalletBalance.empty }
        .map { true }
        .toObservable()
        .startWithItem(false)

    private fun subscribeHistory(): Observable<Boolean> = historySection
        .observeHistoryOrders()
        .distinctUntilChanged()
        .flatMap {
            // A new history emission counts as loaded only if it has data and the section also
            // reports history as loaded. Otherwise the first page (cursor -1, 20 items) is
            // requested, and it yields false.
            if (it.data != null && historySection.isHistoryLoaded()) {
                Observable.just(true)
            } else {
                historySection.getHistoryOrders(-1, 20, CachePolicy.SESSION_CACHE_OR_REMOTE).map { false }.toObservable()
            }
        }
        .startWithItem(true)

    private fun subscribeToNotificationUpdate(): Observable<Boolean> = notificationSection
        .hasUnreadNotifications()
        .startWithItem(false)
}

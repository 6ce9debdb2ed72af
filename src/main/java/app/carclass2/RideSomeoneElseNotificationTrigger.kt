package app.carclass2

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade
import java.util.concurrent.TimeUnit

/**
 * Determines when notification "ride someone else" should be shown in case if user have guest account and activity is empty
 *
 * @param historySection - used to checking "history" at user activity page
 * @param authSection - used to checking "authorisation" and does the user have token or not
 * @param appSection - used as data source for notification
 * @param productSection - used for checking if product is loads
 */
class RideSomeoneElseNotificationTrigger(
    private val historySection: OrderFacade.OrderHistoryApi,
    private val authSection: AppRepository.TokenRepository,
    private val appSection: OrderFacade.IncreaseCarClassApi,
    private val productSection: OrderFacade.ProductApi
) {

    /**
     * Order matters: guests only, then history must be loaded (a refresh is requested otherwise),
     * then a pending and not yet shown notification.
     */
    private fun shouldShowRideSomeoneElseNotification(): Boolean {
        if (authSection.hasToken()) return false

        if (!historySection.isLoaded()) {
            appSection.refreshSettings()
            return false
        }
        if (!appSection.isNotificationPending()) return false
        if (appSection.isNotificationShown()) return false

        // Marked before returning true so the notification triggers at most once.
        appSection.markNotificationShown()
        return true
    }

    /**
     * Listens to history and product loading for showing notification about guest-ride-someone-else
     * @return triggering notifications
     */
    fun observeNotificationTrigger(): Observable<Boolean> =
        Observable.combineLatest(
            productSection.isDataLoadedObservable(),
            historySection.isDataLoadedObservable()
        ) { isProductLoaded, isHistoryLoaded ->
            return@combineLatest isProductLoaded && isHistoryLoaded
        }
            .filter { it }
            .throttleWithTimeout(300L, TimeUnit.MILLISECONDS)
            .map { shouldShowRideSomeoneElseNotification() }
}

/*
 * Emits whether to show the ride-someone-else notification once both product and history data have
 * loaded. The two loaded flags are combined, only all-true pairs pass, and bursts are throttled
 * before each remaining signal runs the check. The check changes app-section state: it marks the
 * notification as shown before returning true.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ShouldShowRideSomeoneElseNotificationEnabledUseCase(
    private val historySection: DataSource.HistorySection,
    private val authSection: DataSource.AuthSection,
    private val appSection: DataSource.AppSection,
    private val productSection: DataSource.ProductSection
) : UseCase.ObservableUseCase<Boolean> {

    override fun execute(): Observable<Boolean> {
        return Observable.combineLatest(
            productSection.isDataLoadedObservable(),
            historySection.isDataLoadedObservable(),
            BiFunction<Boolean, Boolean, Boolean> { t1, t2 -> t1 && t2 })
            .filter { it }
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS)
            .map { shouldShowRideSomeoneElseNotification() }
    }

    private fun shouldShowRideSomeoneElseNotification(): Boolean {
        if (authSection.isCurrentCorporate()) return false

        if (!historySection.ridesSomeoneElseEnabled()) {
            // Records the disabled state, so a later re-enable can lead to the notification.
            appSection.markRideSomeoneElseDisabled()
        } else if (appSection.wasRideSomeoneElseDisabled() && !appSection.someoneElseNotificationWasShown()) {
            appSection.markRideSomeoneElseNotificationAsShown()
            return true
        }
        return false
    }
}

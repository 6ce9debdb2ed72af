/*
 * Wraps setting the onboarding-shown flag in a deferred Completable; nothing runs until
 * subscription, and each subscription sets the flag again.
 */
package scheduling

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ResetStateCompletable(private val dataSource: OrderFacade) {
    fun toCompletable(): Completable {
        return Completable.fromAction {
            dataSource
                .orderSettingsApi
                .setOnboardingShown(true)
        }
    }
}

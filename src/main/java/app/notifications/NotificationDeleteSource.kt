/*
 * Wraps the notification section's token call in a Completable, so the call runs on each
 * subscription rather than when removeNotification is called.
 */
package app.notifications

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class NotificationDeleteSource(private val notificationSection: OrderFacade.OrderNotificationsApi) {

    fun removeNotification(token: String): Completable {
        return Completable.fromCallable {
            notificationSection.setNotificationsToken(token)
        }
    }
}

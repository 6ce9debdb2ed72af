/*
 * Ends a session and then clears order notifications through the order facade. With a null session
 * id, it also notifies the listener with a fixed value.
 */
package feedback

import app.payment.model.ValueListener
import order4.OrderFacade

class SessionCleaner(
    private val dataSource: OrderFacade,
    private val pushNotificator: ValueListener
) {

    fun clearSession(sessionId: String?) {
        dataSource.getSessionApi().endSession(sessionId)
        dataSource.getOrderNotificationsApi().clearNotifications()
        if (sessionId == null) {
            pushNotificator.onValueChanged(1231)
        }
    }
}

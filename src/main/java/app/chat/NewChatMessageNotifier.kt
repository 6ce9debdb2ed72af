/*
 * Turns each new driver-written chat message into notification data, adding the driver name and
 * order system looked up from the cached active order.
 */
package app.chat

import app.payment.model.AppRepository
import chat.model.NewChatMessageNotificationData
import chat.util.isCreatedByDriver
import app.order4.OrderSystem
import order4.OrderFacade
import io.reactivex.rxjava3.core.Observable

class NewChatMessageNotifier(
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val chatSection: AppRepository.MessagesRepository,
) {

    fun observeNotifications(): Observable<NewChatMessageNotificationData> =
        chatSection.observeNewMessages()
            .filter { message -> message.isCreatedByDriver() }
            .map { message ->
                val order = activeOrderSection.getCachedOrder(message.orderId)
                // A message whose order is not cached yields a null driverName and orderSystem
                // RIDE; a cached order without a driver still gives a null name.
                val driverName = order?.driver?.name
                NewChatMessageNotificationData(
                    message = message,
                    driverName = driverName,
                    orderSystem = order?.orderSystem ?: OrderSystem.RIDE,
                )
            }
}

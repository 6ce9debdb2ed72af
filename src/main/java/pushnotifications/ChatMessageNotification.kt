package pushnotifications

import app.order4.OrderSystem
import notifications.AppNotification

/**
 * A new chat message from the driver of the given order.
 */
class ChatMessageNotification(
    val orderUid: String,
    val orderSystem: OrderSystem = OrderSystem.RIDE,
) : AppNotification()

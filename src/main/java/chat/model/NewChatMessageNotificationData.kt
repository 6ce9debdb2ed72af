/*
 * Payload for a new-message notification: message, optional driver name and order system.
 */
package chat.model

import app.order4.OrderSystem

data class NewChatMessageNotificationData(
	val message: ChatMessage,
	val driverName: String?,
	val orderSystem: OrderSystem
)

/*
 * Immutable chat message record; messageId and sentAt may be null, and status tracks delivery.
 */
package chat.model

data class ChatMessage(val messageId: Int?,
		val randomId: String,
		val senderId: String,
		val text: String,
		val sentAt: Long?,
		val status: ChatMessageStatus,
		val orderId: String,
		val driverId: String)

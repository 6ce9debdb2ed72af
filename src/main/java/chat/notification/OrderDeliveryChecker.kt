/*
 * Watches the repository's message stream and reports, for each emitted list, whether the driver
 * has a sent or delivered message for one order. Callers get an Observable that emits one Boolean
 * per non-empty list.
 */
package chat.notification

import app.payment.model.AppRepository
import chat.util.isCreatedByDriver
import chat.model.ChatMessage
import chat.model.ChatMessageStatus
import io.reactivex.rxjava3.core.Observable

class OrderDeliveryChecker(private val chatSection: AppRepository.MessagesRepository) {

	fun observeDriverMessageDelivered(param: Param): Observable<Boolean> {
		val orderId = param.orderId
		return chatSection.observeMessages()
			.filter(::hasMessages)
			.map { hasDeliveredDriverMessage(orderId, it) }
	}

	private fun hasMessages(messages: List<ChatMessage>): Boolean {
		return messages.isNotEmpty()
	}

	// True when the driver has a sent or delivered message for the given order
	private fun hasDeliveredDriverMessage(
		orderId: String,
		messages: List<ChatMessage>
	): Boolean {
		return messages.firstOrNull { it.orderId == orderId && it.isCreatedByDriver() && (it.status in arrayOf(ChatMessageStatus.DELIVERED, ChatMessageStatus.SENT)) } != null
	}

	data class Param(val orderId: String, val driverId: String)
}

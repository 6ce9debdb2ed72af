/*
 * Flattens a chat history event into standalone messages that each repeat the event's order and
 * driver ids.
 */
package mapper

import chat.ChatHistory
import chat.model.ChatMessage
import chat.model.ChatMessageStatus
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/** The messages of a chat history event, each carrying the event's order and driver. */
class ChatHistoryMapper : BaseMapper<ChatHistory, List<ChatMessage>>() {

    /**
     * A null message list yields an empty list; null text fields become empty strings, and a
     * missing status is looked up as an empty string.
     */
    override fun map(from: ChatHistory): List<ChatMessage> = from.messages.orEmpty().map {
        ChatMessage(
            messageId = it.id,
            randomId = it.randomId.orEmpty(),
            senderId = it.senderId.orEmpty(),
            text = it.message.orEmpty(),
            sentAt = it.sentAt,
            status = ChatMessageStatus.fromBackendValue(it.status.orEmpty()),
            orderId = from.orderId.orEmpty(),
            driverId = from.driverId.orEmpty()
        )
    }
}

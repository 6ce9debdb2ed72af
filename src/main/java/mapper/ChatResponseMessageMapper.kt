package mapper

import chat.model.ChatMessage
import chat.model.ChatMessageStatus
import ua.com.renritra.base.data.remote.rest.response.chat.ChatMessageResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/** One chat message from the server, stamped with the order and driver it was loaded for. */
class ChatResponseMessageMapper(
    private val orderId: String,
    private val driverId: String
) : BaseMapper<ChatMessageResponse, ChatMessage>() {

    override fun map(from: ChatMessageResponse): ChatMessage = ChatMessage(
        messageId = from.id,
        randomId = from.randomId.orEmpty(),
        senderId = from.senderId.orEmpty(),
        text = from.message.orEmpty(),
        sentAt = from.sentAt,
        status = ChatMessageStatus.fromBackendValue(from.status.orEmpty()),
        orderId = orderId,
        driverId = driverId
    )
}

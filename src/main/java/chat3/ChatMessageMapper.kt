/*
 * Converts chat messages both ways between ChatMessage and UiChatMessage. The order id and driver
 * given at construction fill in what one side lacks: the driver's avatar when mapping, and the
 * order and driver ids when reverse mapping.
 */
package chat3

import app.chat.model.ChatUiDriver
import app.text.fromUnixSeconds
import app.text.toUnixSeconds
import chat.model.ChatMessageStatus
import chat.model.ChatMessage
import ua.com.renritra.base.data.util.removeDashes
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import java.util.Date

class ChatMessageMapper(
    private val orderId: String,
    private val driver: ChatUiDriver
) : BaseMapper<ChatMessage, UiChatMessage>() {

    /**
     * The sender name is always empty, and a sentAt that fromUnixSeconds turns into null becomes
     * the current time.
     */
    override fun map(from: ChatMessage): UiChatMessage = UiChatMessage(
        messageId = from.messageId,
        randomId = from.randomId.removeDashes(),
        user = ChatUser(
            id = from.senderId.removeDashes(),
            name = "",
            avatar = driver.avatarUrl
        ),
        text = from.text,
        createdAt = fromUnixSeconds(from.sentAt) ?: Date(),
        status = from.status
    )

    /**
     * A null text becomes "" and a null status becomes NONE.
     */
    override fun reverseMap(to: UiChatMessage): ChatMessage = ChatMessage(
        messageId = to.messageId,
        randomId = to.id.removeDashes(),
        senderId = to.user.id.removeDashes(),
        text = to.text ?: "",
        sentAt = to.createdAt.toUnixSeconds(),
        status = to.status ?: ChatMessageStatus.NONE,
        orderId = orderId,
        driverId = driver.uid.removeDashes()
    )
}

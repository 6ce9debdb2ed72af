package messagelist

import app.chat.model.ChatUiDriver
import chat.model.ChatMessageStatus
import chat3.ChatUser
import chat3.UiChatMessage
import java.util.Date
import java.util.UUID
import ua.com.renritra.base.data.util.removeDashes

/**
 * Rows of the chat's message list: the driver's typing row and the order the list shows them in.
 */
object ChatMessageChecks {

    /**
     * The row shown while the driver types: from the driver, with no text, dated now and with an
     * id of its own, so it sorts after the messages already there.
     */
    fun createTypingMessage(driver: ChatUiDriver): UiChatMessage = UiChatMessage(
        messageId = null,
        randomId = UUID.randomUUID().toString().removeDashes(),
        user = ChatUser(id = driver.uid.removeDashes(), name = "", avatar = driver.avatarUrl),
        text = null,
        createdAt = Date(),
        status = ChatMessageStatus.TYPING
    )

    /**
     * Oldest first; the chat screen reverses the list when it hands it to the messages adapter.
     */
    fun sortMessages(messages: List<UiChatMessage>): List<UiChatMessage> = messages.sortedBy { it.createdAt }
}

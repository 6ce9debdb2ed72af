/*
 * A chat message for the UI as a MessageModel; messageId and status may be null, and createdAt can
 * be reassigned.
 */
package chat3

import chat.model.ChatMessageStatus
import chatui.MessageModel
import java.util.Date

data class UiChatMessage(
    val messageId: Int?,
    val randomId: String,
    override val user: ChatUser,
    override val text: String?,
    override var createdAt: Date,
    val status: ChatMessageStatus?
) : MessageModel {

    /**
     * The MessageModel id is randomId, not messageId.
     */
    override val id: String
        get() = randomId

}

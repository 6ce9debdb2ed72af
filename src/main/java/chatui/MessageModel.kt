package chatui

import com.stfalcon.chatkit.commons.models.IMessage
import java.util.Date

/**
 * A chat message as the chat screen shows it: who sent it, its text and when.
 */
interface MessageModel : IMessage {
    override val id: String
    override val user: UserModel
    override val text: String?
    override var createdAt: Date
}

package app.chat.ui

import chat3.ChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter

class ChatMessagesAdapter(
    private val senderId: String,
    holders: MessageHolders
) : MessagesListAdapter<ChatMessage>(senderId, holders, null) {
    /**
     * Recomputed on every access; non-ChatMessage items such as date headers are filtered out.
     */
    val messages: List<ChatMessage>
        get() = items.map { it.item }.filterIsInstance<ChatMessage>()

    /**
     * Incoming and outgoing are split by comparing the message user's id with senderId.
     */
    val incomingMessages: List<ChatMessage>
        get() = messages.filter { it.user.id != senderId }

    val outgoingMessages: List<ChatMessage>
        get() = messages.filter { it.user.id == senderId }
}

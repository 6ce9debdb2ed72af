/*
 * Wraps the chat list adapter and exposes typed views of its rows, splitting chat messages by
 * whether the author id equals the sender id passed to the base adapter.
 */
package app.chat.ui

import chat3.UiChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter

class ChatMessagesAdapter(
    private val senderId: String,
    holders: MessageHolders
) : MessagesListAdapter<UiChatMessage>(senderId, holders, null) {
    /**
     * Recomputed on every access; non-UiChatMessage items such as date headers are filtered out.
     */
    val messages: List<UiChatMessage>
        get() = items.map { it.item }.filterIsInstance<UiChatMessage>()

    /**
     * Messages whose author id differs from senderId; like the other lists, it rebuilds the whole
     * message list on each access.
     */
    val incomingMessages: List<UiChatMessage>
        get() = messages.filter { it.user.id != senderId }

    val outgoingMessages: List<UiChatMessage>
        get() = messages.filter { it.user.id == senderId }
}
